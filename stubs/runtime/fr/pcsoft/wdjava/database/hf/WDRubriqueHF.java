/*
 * Runtime replacement (stubs/): one item of a record buffer (a file's, a query's or a data
 * source's): a number for a numeric item, a text otherwise; what is assigned is converted.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDRubriqueHF extends WDObjet
{
	private final boolean numerique;
	private long nombre;
	private String texte = "";
	/** Set by every assignment: a query parameter counts only when it was given. */
	boolean modifie;

	public WDRubriqueHF(boolean numerique)
	{
		this.numerique = numerique;
	}

	/** An item holding a value read from the database (Long for numbers, text otherwise, null empty). */
	static WDRubriqueHF lue(Object valeur, Boolean numerique)
	{
		final boolean n = numerique != null ? numerique : valeur instanceof Long;
		final WDRubriqueHF r = new WDRubriqueHF(n);
		if (valeur != null)
		{
			r.setValeur(valeur.toString());
		}
		r.modifie = false;
		return r;
	}

	/** The value to store or to bind. */
	Object valeurSQL()
	{
		return numerique ? (Object) nombre : texte;
	}

	@Override
	public boolean isNumerique()
	{
		return numerique;
	}

	@Override
	public double getDouble()
	{
		return numerique ? nombre : parse(texte);
	}

	@Override
	public long getLong()
	{
		return numerique ? nombre : (long) parse(texte);
	}

	@Override
	public String getString()
	{
		return numerique ? Long.toString(nombre) : texte;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (numerique && valeur != null && valeur.isNumerique())
		{
			nombre = valeur.getLong();
			modifie = true;
			return;
		}
		setValeur(valeur == null ? "" : valeur.getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		if (numerique)
		{
			nombre = (long) parse(valeur);
		}
		else
		{
			texte = valeur == null ? "" : valeur;
		}
		modifie = true;
	}
}
