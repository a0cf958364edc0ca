/*
 * Runtime replacement (stubs/): runtime errors. raiseError stops the current procedure (and is
 * what ErreurInfo then tells); reportError only logs.
 */
package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;

import fr.pcsoft.wdjava.api.WDAPIVM;

public final class WDErreurManager
{
	private WDErreurManager()
	{
	}

	public static void raiseError(String... messages)
	{
		final String message = String.join("\n", messages);
		WDAPIVM.setErreur(message);
		throw new IllegalStateException(message);
	}

	public static void reportError(String message, StackTraceElement[] pile)
	{
		final Throwable t = new Throwable(message);
		t.setStackTrace(pile);
		Log.e("WL", message, t);
	}
}
