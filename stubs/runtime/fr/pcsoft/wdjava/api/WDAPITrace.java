/*
 * Runtime replacement (stubs/): the trace function the app calls; it writes to the Android log.
 */
package fr.pcsoft.wdjava.api;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPITrace
{
	private WDAPITrace()
	{
	}

	public static void trace(WDObjet texte)
	{
		Log.i("trace", texte.getString());
	}
}
