/*
 * Runtime replacement (stubs/): the thread functions the app calls (ThreadExecute, ThreadState),
 * over the first commit's ThreadManager.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.thread.ThreadManager;

public final class WDAPIThread
{
	/** threadEtat: the named thread exists (is running). */
	public static final int THREAD_EN_COURS = 0;
	/** threadEtat: no thread of that name. */
	public static final int THREAD_INEXISTANT = 1;

	private WDAPIThread()
	{
	}

	/**
	 * Starts the procedure named "Collection.procedure" in a new thread of that name, with these
	 * parameters. A name already running is an error.
	 */
	public static void threadExecute(String nom, int mode, WDObjet procedure, WDObjet[] params)
	{
		ThreadManager.startThreadByName(nom, procedure.getString(), params, 0, Thread.NORM_PRIORITY, 0);
	}

	public static WDObjet threadEtat(String nom)
	{
		return new WDEntier(ThreadManager.getThread(nom) != null ? THREAD_EN_COURS : THREAD_INEXISTANT);
	}
}
