/*
 * Runtime replacement (stubs/): opening and closing windows. Opening a window starts its activity
 * (the window class's nested WDActiviteFenetre); closing finishes the current window's activity.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPIFenetre
{
	private WDAPIFenetre()
	{
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		final Activity courante = WDActivite.getCourante();
		final Context contexte = courante != null ? courante : WDAppManager.getContext();
		final Intent intent;
		try
		{
			intent = new Intent(contexte, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre", false, fenetre.getClass().getClassLoader()));
		}
		catch (final ClassNotFoundException e)
		{
			WDErreurManager.raiseError(e.toString());
			return;
		}
		if (courante == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		fenetre.setParametresOuverture(parametres);
		contexte.startActivity(intent);
	}

	public static void ferme()
	{
		final Activity courante = WDActivite.getCourante();
		if (courante != null)
		{
			courante.finish();
		}
	}
}
