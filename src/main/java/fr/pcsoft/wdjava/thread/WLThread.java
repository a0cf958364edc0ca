/*
 * Base class for named worker threads: holds a state flag, a wait lock, an execution context, an
 * attached HF context and a one-shot latch. A subclass's run must end by calling terminer so that
 * waitFor can return. waitFor interrupts the thread and then waits on that latch, and cleanup
 * starts the thread.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ContexteExecution;
import fr.pcsoft.wdjava.database.hf.ContexteHF;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Thread WL nommé : un thread Java qui connaît son nom WL, son état et son propriétaire.
 */
public abstract class WLThread
		extends
			Thread
		implements
			ThreadSession
{
	/**
	 * Volatile so that isActive sees a state set from another thread.
	 */
	private volatile int state = STATE_IDLE;
	private final Object waitLock = new Object();
	private final ContexteExecution context = new ContexteExecution();
	/**
	 * Count 1: the first terminer releases every waiter, and later calls have no effect.
	 */
	private final CountDownLatch fin = new CountDownLatch(1);
	private ContexteHF target = null;

	protected WLThread(final String name, final int priority)
	{
		super(name);
		// The priority is clamped to the Thread range, so 15 becomes 10 and 0 becomes 1.
		setPriority(Math.max(MIN_PRIORITY, Math.min(MAX_PRIORITY, priority)));
	}

	public String getThreadName()
	{
		return getName();
	}

	public Object getWaitLock()
	{
		return waitLock;
	}

	public boolean isActive()
	{
		return state == STATE_ACTIVE;
	}

	public void setState(final int state)
	{
		this.state = state;
	}

	/**
	 * Les sémaphores pris et rendus par le thread : il n'en garde pas la liste.
	 */
	public void onSemaphoreAcquired(final Semaphore semaphore)
	{
	}

	public void onSemaphoreReleased(final Semaphore semaphore)
	{
	}

	/**
	 * Fin du travail du thread : libère ceux qui attendent sa fin.
	 */
	protected void terminer()
	{
		setState(STATE_IDLE);
		fin.countDown();
	}

	@Override
	public void attach(final ContexteHF targetWindow)
	{
		target = targetWindow;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ContexteHF> T getTarget()
	{
		return (T) target;
	}

	@Override
	public ThreadOwner getHandle()
	{
		// Null when nothing is attached or when the target is not a ThreadOwner.
		return target instanceof ThreadOwner ? (ThreadOwner) target : null;
	}

	@Override
	public ContexteExecution getContext()
	{
		return context;
	}

	/**
	 * Lance le thread (appelé par ThreadManager là où le thread doit démarrer).
	 */
	@Override
	public void cleanup()
	{
		start();
	}

	/**
	 * Interrompt le thread puis attend la fin de son travail (il quitte ensuite le ThreadManager,
	 * dont interruptAll garde le verrou pendant cette attente) : un délai négatif attend sans
	 * limite.
	 * 
	 * @return <code>true</code> si le travail du thread est fini.
	 */
	@Override
	public boolean waitFor(final int timeoutMs)
	{
		interrupt();
		try
		{
			// A zero delay only checks whether the work has ended, without waiting.
			if (timeoutMs >= 0)
			{
				return fin.await(timeoutMs, TimeUnit.MILLISECONDS);
			}
			fin.await();
			return true;
		}
		catch (final InterruptedException e)
		{
			// The caller's interrupt flag is set again before returning false.
			currentThread().interrupt();
			return false;
		}
	}
}
