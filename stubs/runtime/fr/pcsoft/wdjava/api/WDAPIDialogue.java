/*
 * Runtime replacement (stubs/): error messages, as an alert on the current activity (shown from
 * the main thread, whatever thread asks).
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

public final class WDAPIDialogue
{
	private WDAPIDialogue()
	{
	}

	public static void erreur(final String message)
	{
		Log.e("WL", message);
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final Activity a = WDActivite.getCourante();
				if (a != null)
				{
					new AlertDialog.Builder(a).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
				}
			}
		});
	}
}
