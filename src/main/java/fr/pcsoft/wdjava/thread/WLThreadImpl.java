/*
 * Runs one procedure with its parameters on its own thread after an optional delay. Whatever the
 * outcome, it then releases its waiters and leaves the ThreadManager.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugHelper;

/**
 * Thread qui exécute une procédure WL avec ses paramètres après son délai, puis quitte le
 * ThreadManager.
 */
class WLThreadImpl
		extends
			WLThread
{
	private final long delay;
	private final ProcedureRef method;
	private final WDObjet[] params;

	WLThreadImpl(final String name, final int priority, final long delay, final ProcedureRef method, final WDObjet[] params)
	{
		super(name, priority);
		this.delay = delay;
		this.method = method;
		// A null parameter array becomes an empty one, so executer always gets an array.
		this.params = params == null ? new WDObjet[0] : params;
	}

	@Override
	public void run()
	{
		try
		{
			if (delay > 0)
			{
				sleep(delay);
			}
			method.executer(params);
		}
		catch (final InterruptedException e)
		{
			// Interrompu avant de démarrer : la procédure ne s'exécute pas.
		}
		catch (final RuntimeException e)
		{
			DebugHelper.logException(getThreadName(), e);
		}
		finally
		{
			// Kept in finally so that an interrupt or a runtime exception still releases waitFor
			// and removes the thread.
			terminer();
			ThreadManager.removeThread(this);
		}
	}

	@Override
	public ThreadSession copy()
	{
		// The copy shares the procedure and the parameter array and is not started.
		return new WLThreadImpl(getThreadName(), getPriority(), delay, method, params);
	}
}
