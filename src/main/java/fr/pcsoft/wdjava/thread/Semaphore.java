/*
 * Counting gate guarded by its own monitor: permits is the number of current holders and
 * maxPermits is the cap. acquire waits while the count is positive and at the cap, then increments
 * it. release decrements it and wakes waiters if it was at the cap. close sets the count to -1 and
 * wakes everyone. Both acquire and release report to the current thread when it is a WLThread.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Classe basique implémentant les feux de signalisation (sémaphores).
 */
public class Semaphore
{
	private static final String[] MESSAGE_KEYS = new String[]{
			decodeChars(toChars("")),
			decodeChars(toChars(""))};

	private int maxPermits = 1;
	protected int permits = 0;

	public Semaphore()
	{
		maxPermits = 1;
		permits = 0;
	}

	public Semaphore(final int max, final int current) throws IllegalArgumentException
	{
		// Rejects a cap under 1 or a starting count outside 0..max. For example, (2, 3) throws.
		if ((max < 1) || (current < 0) || (current > max))
		{
			throw new IllegalArgumentException(Messages.get(MESSAGE_KEYS[0]));
		}
		maxPermits = max;
		permits = current;
	}

	private static String decodeChars(final char[] chars)
	{
		final int len = chars.length;
		for (int i = 0; len > i; i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0 :
					c = (char) (c ^ 70);
					break;
				case 1 :
					c = (char) (c ^ 66);
					break;
				case 2 :
					c = (char) (c ^ 85);
					break;
				case 3 :
					c = (char) (c ^ 19);
					break;
				default :
					c = (char) (c ^ 109);
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String str)
	{
		final char[] data = str.toCharArray();
		if (data.length == 1)
		{
			data[0] = (char) (data[0] ^ 109);
		}
		return data;
	}

	public synchronized void close()
	{
		this.notifyAll();
		// -1 marks the gate closed: acquire's loop exits and the increment is skipped, so later
		// calls return true at once.
		permits = -1;
	}

	public synchronized boolean acquire(int timeout) throws InterruptedException
	{
		final long start = System.currentTimeMillis();
		final int total = timeout;
		final Thread currentThread = Thread.currentThread();
		while ((permits > 0) && (permits == maxPermits))
		{
			if (!ThreadManager.waitOn(this, timeout))
			{
				// Le délai a expiré !
				return false;
			}
			// Recomputes the remaining wait. For example, total 1000 with 300 ms elapsed gives
			// 700. A negative total stays negative, which waitOn treats as waiting with no limit.
			timeout = total < 0 ? total : (int) Math.max(0, total - (System.currentTimeMillis() - start));
		}

		// On passe le feu au vert
		if (permits >= 0)
		{
			permits++;
			if (currentThread instanceof WLThread)
			{
				((WLThread) currentThread).onSemaphoreAcquired(this);
			}
		}

		return true;
	}

	public synchronized int release(final int permits)
	{
		// Releasing more permits than are held is rejected before any waiter is notified.
		if (permits > this.permits)
		{
			throw new IllegalArgumentException(Messages.get(MESSAGE_KEYS[1]));
		}

		if (this.permits == maxPermits)
		{
			for (int i = 0; i <= permits; i++)
			{
				this.notify();
			}
		}

		this.permits -= permits;
		final Thread currentThread = Thread.currentThread();
		if (currentThread instanceof WLThread)
		{
			((WLThread) currentThread).onSemaphoreReleased(this);
		}
		return this.permits;
	}
}
