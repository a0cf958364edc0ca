/*
 * Runtime replacement (stubs/): an integer variable; a text assigned to it is read as WL's Val does.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Holds a long: text is read through parse and cast, null or false gives 0, and true gives 1.
 */
public class WDEntier extends WDObjet
{
	private long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur == null ? 0 : valeur.getLong();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (long) parse(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur ? 1 : 0;
	}
}
