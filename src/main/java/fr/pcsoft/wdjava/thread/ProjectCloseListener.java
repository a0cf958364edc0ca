/*
 * Project listener that reacts only to project closing: it asks ThreadManager to call
 * waitFor(3000) on each registered thread. Any exception from that wait is written to the debug
 * log under LOG_TAG instead of being thrown. Title changes and low-memory notices are ignored.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.debug.DebugHelper;

final class ProjectCloseListener
		implements
			EcouteurProjet
{
	private static final String LOG_TAG = decodeChars(toChars(""));

	private static String decodeChars(final char[] chars)
	{
		final int len = chars.length;
		for (int i = 0; len > i; i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0 :
					c = (char) (c ^ 23);
					break;
				case 1 :
					c = (char) (c ^ 100);
					break;
				case 2 :
					c = (char) (c ^ 33);
					break;
				case 3 :
					c = (char) (c ^ 46);
					break;
				default :
					c = (char) (c ^ 47);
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
			data[0] = (char) (data[0] ^ 47);
		}
		return data;
	}

	@Override
	public void onChangementTitre(final String titre)
	{
	}

	@Override
	public void onLowMemory()
	{
	}

	@Override
	public void onFermetureProjet()
	{
		// Catching here keeps a failure while waiting on threads from escaping into the project's
		// close sequence.
		try
		{
			// The 3000 ms is passed to each thread's waitFor in turn, not shared across all of
			// them.
			ThreadManager.interruptAll(3000);
		}
		catch (final Exception e)
		{
			DebugHelper.logException(LOG_TAG, e);
		}
	}
}
