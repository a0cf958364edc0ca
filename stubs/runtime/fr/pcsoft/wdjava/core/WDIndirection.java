/*
 * Runtime replacement (stubs/): a control reached by its name, in the current window.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDIndirection
{
	private WDIndirection()
	{
	}

	public static WDObjet get(String nom, int option)
	{
		final WDFenetre fenetre = WDActivite.getFenetreCourante();
		final WDObjet champ = fenetre == null ? null : fenetre.getChamp(nom);
		if (champ == null)
		{
			WDErreurManager.raiseError("No control " + nom + " in the current window");
		}
		return champ;
	}
}
