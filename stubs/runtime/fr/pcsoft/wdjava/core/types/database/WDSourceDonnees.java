/*
 * Runtime replacement (stubs/): a data source variable: the rows an SQL query put into it, read
 * column by column (get) on its current row.
 */
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.ResultatHF;
import fr.pcsoft.wdjava.database.hf.WDRubriqueHF;

import java.util.Locale;

public class WDSourceDonnees extends WDObjet
{
	private ResultatHF resultat;
	private int position = -1;

	/** The variable's name: not kept, nothing reads it. */
	public void setNomSource(String nom)
	{
	}

	/** Takes the rows of a query just run, positioned on the first one. */
	public void setResultat(ResultatHF resultat)
	{
		this.resultat = resultat;
		position = 0;
	}

	/** Moves to row i; false when there is no such row. */
	public boolean setPosition(int i)
	{
		position = i;
		return resultat != null && i < resultat.getNbLignes();
	}

	/** The column's value on the current row ("" when there is none). */
	@Override
	public WDObjet get(String colonne)
	{
		final WDRubriqueHF valeur = resultat != null && position >= 0 && position < resultat.getNbLignes()
			? resultat.getLigne(position, null).get(colonne.toLowerCase(Locale.ROOT)) : null;
		return valeur != null ? valeur : new WDRubriqueHF(false);
	}
}
