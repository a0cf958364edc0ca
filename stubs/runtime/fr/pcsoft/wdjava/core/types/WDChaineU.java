/*
 * Runtime replacement (stubs/): a Unicode string variable.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A null, whether passed in or assigned, is held as empty text.
 */
public class WDChaineU extends WDObjet
{
	private String valeur;

	public WDChaineU()
	{
		this("");
	}

	public WDChaineU(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	public WDChaineU(int valeur)
	{
		this(String.valueOf(valeur));
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}
}
