/*
 * Runtime replacement (stubs/): debug checks; a failed check is logged, not thrown.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public final class DebugHelper
{
	private static final String TAG = "WL";

	private DebugHelper()
	{
	}

	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
		{
			fail(message);
		}
	}

	public static void fail(String message)
	{
		Log.e(TAG, "Assertion failed: " + message);
	}

	public static void logException(String tag, Exception e)
	{
		Log.e(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(e.getMessage()), e);
	}
}
