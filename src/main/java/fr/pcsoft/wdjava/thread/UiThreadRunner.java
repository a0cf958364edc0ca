/*
 * Runs work on the Android main thread, synchronously when the caller is already on it.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Exécution sur le thread de l'interface (le thread du Looper principal).
 */
public final class UiThreadRunner
{
	private UiThreadRunner()
	{
	}

	/**
	 * Exécute tout de suite si l'appelant est sur le thread principal, sinon poste au Looper
	 * principal.
	 */
	public static void runOnUiThread(final Runnable runnable)
	{
		final Looper main = Looper.getMainLooper();
		if (Looper.myLooper() == main)
		{
			runnable.run();
		}
		else
		{
			// A posted runnable runs later, so the caller may return before it has run.
			new Handler(main).post(runnable);
		}
	}
}
