/*
 * Runtime replacement (stubs/): the looper functions. Rows are numbered from 1; 0 is no row.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public final class WDAPIZoneRepetee
{
	private WDAPIZoneRepetee()
	{
	}

	public static int zoneRepeteeAjouteLigne(WDZoneRepetee zone, WDObjet[] valeurs)
	{
		return zone.ajouterLigne(valeurs);
	}

	public static int zoneRepeteeOccurrence(WDZoneRepetee zone)
	{
		return zone.nombreLignes();
	}

	public static int zoneRepeteeSelect(WDZoneRepetee zone)
	{
		return zone.getSelection();
	}

	public static void zoneRepeteeSelectMoins(WDZoneRepetee zone)
	{
		zone.setSelection(0);
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zone)
	{
		zone.supprimerTout();
	}
}
