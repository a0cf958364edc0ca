/*
 * Runtime replacement (stubs/): the value type of every WL variable, written from its callers in
 * the app. Strings concatenate, numbers compute, and a number compared with a string is compared
 * as a number.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public abstract class WDObjet
{
	/** True when the last XML or file function failed. */
	public static final WDObjet ErreurDetectee = new WDBooleen(false);

	public String getString()
	{
		return "";
	}

	/** Numbers answer true; strings, dates and controls compare as text. */
	public boolean isNumerique()
	{
		return false;
	}

	public double getDouble()
	{
		return parse(getString());
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getString());
	}

	public void setValeur(String valeur)
	{
		throw new UnsupportedOperationException(getClass().getName() + ".setValeur");
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public WDObjet get(String nom)
	{
		throw new UnsupportedOperationException(getClass().getName() + ".get(" + nom + ")");
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		throw new UnsupportedOperationException(getClass().getName() + ".getProp(" + propriete + ")");
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		throw new UnsupportedOperationException(getClass().getName() + ".setProp(" + propriete + ")");
	}

	/** The number of occurrences of a value: 1 for a plain value. */
	public WDObjet getOccurrence()
	{
		return new WDEntier(1);
	}

	public boolean opEgal(WDObjet autre)
	{
		if (isNumerique() || autre.isNumerique())
		{
			return getDouble() == autre.getDouble();
		}
		return getString().equals(autre.getString());
	}

	public boolean opEgal(String autre)
	{
		return isNumerique() ? getDouble() == parse(autre) : getString().equals(autre);
	}

	public boolean opEgal(int autre)
	{
		return getDouble() == autre;
	}

	public boolean opEgal(boolean autre)
	{
		return getBoolean() == autre;
	}

	public boolean opDiff(WDObjet autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(String autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(int autre)
	{
		return !opEgal(autre);
	}

	public boolean opSup(int autre)
	{
		return getDouble() > autre;
	}

	public boolean opInf(int autre)
	{
		return getDouble() < autre;
	}

	public boolean opInf(WDObjet autre)
	{
		return compare(autre) < 0;
	}

	public boolean opInfEgal(int autre)
	{
		return getDouble() <= autre;
	}

	public boolean opInfEgal(WDObjet autre)
	{
		return compare(autre) <= 0;
	}

	public WDObjet opPlus(String autre)
	{
		return new WDChaineU(getString() + autre);
	}

	public WDObjet opPlus(int autre)
	{
		return nombre(getDouble() + autre);
	}

	public WDObjet opPlus(WDObjet autre)
	{
		if (isNumerique() && autre.isNumerique())
		{
			return nombre(getDouble() + autre.getDouble());
		}
		return new WDChaineU(getString() + autre.getString());
	}

	public WDObjet opMoins(int autre)
	{
		return nombre(getDouble() - autre);
	}

	public WDObjet opMoins(WDObjet autre)
	{
		return nombre(getDouble() - autre.getDouble());
	}

	public WDObjet opDiv(int autre)
	{
		return nombre(getDouble() / autre);
	}

	public void opInc()
	{
		setValeur(nombre(getDouble() + 1));
	}

	@Override
	public String toString()
	{
		return getString();
	}

	private int compare(WDObjet autre)
	{
		if (isNumerique() || autre.isNumerique())
		{
			return Double.compare(getDouble(), autre.getDouble());
		}
		return getString().compareTo(autre.getString());
	}

	private static WDObjet nombre(double valeur)
	{
		// Every arithmetic result is cut to a whole number here, so opDiv(2) on 5 gives 2, whereas
		// WL computes 5/2 as 2.5.
		return new WDEntier((long) valeur);
	}

	/**
	 * The numeric value of a text, as WL's Val reads it: the leading number, 0 when there is none.
	 */
	public static double parse(String texte)
	{
		final String s = texte == null ? "" : texte.trim();
		int fin = 0;
		if (fin < s.length() && (s.charAt(fin) == '-' || s.charAt(fin) == '+'))
		{
			fin++;
		}
		while (fin < s.length() && (Character.isDigit(s.charAt(fin)) || s.charAt(fin) == '.'))
		{
			fin++;
		}
		try
		{
			return Double.parseDouble(s.substring(0, fin));
		}
		catch (final NumberFormatException e)
		{
			return 0;
		}
	}
}
