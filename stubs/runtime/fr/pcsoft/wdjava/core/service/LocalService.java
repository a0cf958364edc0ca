/*
 * Runtime replacement (stubs/): the app's local service, which runs threads given to it.
 * WDProjet.getServiceLocal gives none here, so threads start by themselves.
 */
package fr.pcsoft.wdjava.core.service;

import fr.pcsoft.wdjava.thread.WLThread;

public class LocalService
{
	public void executeThread(WLThread thread)
	{
		thread.cleanup();
	}
}
