/*
 * Runtime replacement (stubs/): a looper attribute: one value per row, which drives a property
 * (value or visibility) of its associated control in that row.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAttributZR extends WDChamp
{
	WDZoneRepetee zone;
	WDChamp champ;
	EWDPropriete propriete = EWDPropriete.PROP_VALEUR;

	public void setChampAssocie(WDChamp champ)
	{
		this.champ = champ;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		this.propriete = propriete;
	}

	/** The attribute's value in a row (1 is the first). */
	public WDObjet get(WDObjet ligne)
	{
		return zone.get(ligne).get(nom);
	}
}
