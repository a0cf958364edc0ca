/*
 * Runtime replacement (stubs/): the number functions the app calls.
 */
package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPINum
{
	private WDAPINum()
	{
	}

	/** The number as text: no decimals for a whole number, no trailing zeros otherwise. */
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		final double d = nombre.getDouble();
		return new WDChaineU(d == Math.rint(d) ? Long.toString(nombre.getLong()) : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString());
	}
}
