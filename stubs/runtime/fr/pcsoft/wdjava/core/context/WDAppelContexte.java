/*
 * Runtime replacement (stubs/): the call context. The internal window of the current call is kept
 * by WDContexte, so there is nothing to prepare here.
 */
package fr.pcsoft.wdjava.core.context;

public final class WDAppelContexte
{
	private WDAppelContexte()
	{
	}

	public static void getContexte()
	{
	}
}
