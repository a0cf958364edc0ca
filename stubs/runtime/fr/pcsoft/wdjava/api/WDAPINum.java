/*
 * Runtime replacement (stubs/): the number functions the app calls.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPINum
{
	private WDAPINum()
	{
	}

	/** The whole number as text (the app passes only whole numbers). */
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		return new WDChaineU(Long.toString(nombre.getLong()));
	}
}
