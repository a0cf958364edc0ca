/*
 * Semaphore whose release first refuses to run while no permits are held, throwing
 * IllegalStateException with a localized message instead of reaching the base class checks.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public class LimitedSemaphore
		extends
			Semaphore
{
	private static final String MESSAGE_KEY = decodeChars(toChars(""));

	/**
	 * Restores each char by XOR with a key picked by its index modulo 5, then interns the result
	 * so equal keys share one String instance.
	 */
	private static String decodeChars(final char[] chars)
	{
		final int len = chars.length;
		for (int i = 0; len > i; i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0 :
					c = (char) (c ^ 71);
					break;
				case 1 :
					c = (char) (c ^ 24);
					break;
				case 2 :
					c = (char) (c ^ 98);
					break;
				case 3 :
					c = (char) (c ^ 9);
					break;
				default :
					c = (char) (c ^ 6);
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
			data[0] = (char) (data[0] ^ 6);
		}
		return data;
	}

	/**
	 * @see fr.pcsoft.wdjava.thread.Semaphore#release(int)
	 */
	@Override
	public synchronized int release(final int permits)
	{
		// Tested under the same monitor as the base acquire and release, so the count cannot
		// change between this check and super.release.
		if (this.permits == 0)
		{
			throw new IllegalStateException(Messages.get(MESSAGE_KEY));
		}
		return super.release(permits);
	}
}
