/*
 * Runtime replacement (stubs/): the system function the app calls.
 */
package fr.pcsoft.wdjava.api;

import java.util.UUID;

import android.content.Context;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPISys
{
	private WDAPISys()
	{
	}

	/** The device's ANDROID_ID, else a generated id (the app keeps what it gets). */
	public static WDObjet sysIdentifiant()
	{
		final Context context = WDAppManager.getContext();
		final String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineU(id == null || id.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : id);
	}
}
