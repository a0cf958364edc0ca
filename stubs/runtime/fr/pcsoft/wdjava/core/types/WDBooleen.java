/*
 * Runtime replacement (stubs/): a boolean variable; as a number it is 1 or 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A nonzero int or parsed text sets true and null sets false; it reads back as 1 and "1", or 0 and
 * "0".
 */
public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur != null && valeur.getBoolean();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = parse(valeur) != 0;
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur != 0;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}
}
