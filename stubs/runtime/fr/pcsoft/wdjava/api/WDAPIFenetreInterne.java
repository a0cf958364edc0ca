/*
 * Runtime replacement (stubs/): the pages of an internal-window list control.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneExt;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public final class WDAPIFenetreInterne
{
	private WDAPIFenetreInterne()
	{
	}

	/** Adds a page: a new instance of the internal window's class, run with these parameters. */
	public static void fiListeAjoute(WDChampFenetreInterneExt champ, WDFenetreInterne fenetreInterne, WDObjet... parametres)
	{
		champ.ajouterPage(WDFenetreInterne.executer(fenetreInterne.getClass(), parametres));
	}

	public static void fiListePosition(WDChampFenetreInterneExt champ, int position)
	{
		champ.setPosition(position);
	}
}
