/*
 * Runtime replacement (stubs/): the rows an SQL query returned, kept so a buffer or a data source
 * can move over them.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ResultatHF
{
	private final String[] colonnes;
	private final List<Object[]> lignes = new ArrayList<Object[]>();

	/** Reads every row of the cursor, then closes it. */
	public ResultatHF(Cursor curseur)
	{
		try
		{
			colonnes = curseur.getColumnNames();
			for (int i = 0; i < colonnes.length; i++)
			{
				colonnes[i] = colonnes[i].toLowerCase(Locale.ROOT);
			}
			while (curseur.moveToNext())
			{
				final Object[] ligne = new Object[colonnes.length];
				for (int i = 0; i < ligne.length; i++)
				{
					switch (curseur.getType(i))
					{
						case Cursor.FIELD_TYPE_NULL :
							break;
						case Cursor.FIELD_TYPE_INTEGER :
							ligne[i] = curseur.getLong(i);
							break;
						default :
							ligne[i] = curseur.getString(i);
					}
				}
				lignes.add(ligne);
			}
		}
		finally
		{
			curseur.close();
		}
	}

	public int getNbLignes()
	{
		return lignes.size();
	}

	/** The items of row i, typed by the given column types (or by their values when not given). */
	public Map<String, WDRubriqueHF> getLigne(int i, Map<String, Boolean> types)
	{
		final Map<String, WDRubriqueHF> rubriques = new HashMap<String, WDRubriqueHF>();
		for (int c = 0; c < colonnes.length; c++)
		{
			rubriques.put(colonnes[c], WDRubriqueHF.lue(lignes.get(i)[c], types == null ? null : types.get(colonnes[c])));
		}
		return rubriques;
	}
}
