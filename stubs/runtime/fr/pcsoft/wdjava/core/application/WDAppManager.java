/*
 * Runtime replacement (stubs/): gives the runtime the Android application it runs in.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

public final class WDAppManager
{
	private static Context context;

	private WDAppManager()
	{
	}

	public static Context getContext()
	{
		return context;
	}

	/** Called by the launcher when the application starts. */
	public static void setContext(Context c)
	{
		context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
	}
}
