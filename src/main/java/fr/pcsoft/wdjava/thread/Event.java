/*
 * A thread event guarded by its own monitor: set marks it signalled and wakes waiters, waitFor
 * blocks until it is signalled, timed out or closed, and close releases every waiter for good.
 */
package fr.pcsoft.wdjava.thread;

/**
 * Evénement entre threads : manuel (reste signalé) ou automatique (chaque attente
 * satisfaite le remet à zéro).
 */
public class Event
{
	private final boolean bManuel;
	private boolean signale;
	private boolean ferme = false;

	public Event(final boolean bManuel, final boolean setOnStart)
	{
		this.bManuel = bManuel;
		this.signale = setOnStart;
	}

	public synchronized void set()
	{
		signale = true;
		if (bManuel)
		{
			notifyAll();
		}
		else
		{
			// An automatic event wakes a single waiter, which takes the signal and clears it.
			notify();
		}
	}

	/**
	 * Attend que l'événement soit signalé : un délai négatif attend sans limite, un délai nul
	 * n'attend pas.
	 * 
	 * @return <code>true</code> si l'événement a été signalé, <code>false</code> si le délai a
	 *         expiré ou si l'événement a été fermé.
	 */
	public synchronized boolean waitFor(final int timeoutMs) throws InterruptedException
	{
		final long fin = System.currentTimeMillis() + timeoutMs;
		while (!signale && !ferme)
		{
			final long reste = fin - System.currentTimeMillis();
			// With a zero delay the end time has already passed, so an unsignalled event returns
			// false at once.
			if (timeoutMs >= 0 && reste <= 0)
			{
				return false;
			}
			wait(timeoutMs < 0 ? 0 : reste);
		}
		if (ferme)
		{
			return false;
		}
		if (!bManuel)
		{
			signale = false;
		}
		return true;
	}

	public synchronized void close()
	{
		ferme = true;
		notifyAll();
	}
}
