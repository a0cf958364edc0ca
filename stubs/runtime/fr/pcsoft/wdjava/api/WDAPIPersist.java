/*
 * Runtime replacement (stubs/): the app's persisted parameters, in its SharedPreferences.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIPersist
{
	private WDAPIPersist()
	{
	}

	private static SharedPreferences preferences()
	{
		return WDAppManager.getContext().getSharedPreferences("parametres", Context.MODE_PRIVATE);
	}

	/** The value saved under the name, else the default. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		return new WDChaineU(preferences().getString(nom, defaut));
	}

	public static void sauveParametre(String nom, String valeur)
	{
		preferences().edit().putString(nom, valeur).commit();
	}
}
