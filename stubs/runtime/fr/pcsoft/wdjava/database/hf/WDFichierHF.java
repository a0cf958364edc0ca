/*
 * Runtime replacement (stubs/): a data file as the code handles it: its record buffer (the items
 * of the current record) in the current thread's HF context, over the file's SQLite table.
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WDFichierHF extends WDObjet
{
	protected final String nom;
	protected Map<String, WDRubriqueHF> rubriques = new HashMap<String, WDRubriqueHF>();
	/** The id of the record read (0: none). */
	protected long courant;
	protected boolean trouve;

	WDFichierHF(String nom)
	{
		this.nom = nom;
		raz();
	}

	@Override
	public String getString()
	{
		return nom;
	}

	/** The item of the buffer; an item the file lacks is kept in the buffer only. */
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		final String cle = nomRubrique.toLowerCase(Locale.ROOT);
		WDRubriqueHF rubrique = rubriques.get(cle);
		if (rubrique == null)
		{
			rubrique = new WDRubriqueHF(false);
			rubriques.put(cle, rubrique);
		}
		return rubrique;
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	/** Empties the buffer: every item to its default (0 or ""), no current record. */
	public void raz()
	{
		rubriques = new HashMap<String, WDRubriqueHF>();
		for (final Map.Entry<String, Boolean> r : BaseHF.getRubriques(nom).entrySet())
		{
			rubriques.put(r.getKey(), new WDRubriqueHF(r.getValue()));
		}
		courant = 0;
	}

	/** Reads the first record by the key (by id when null), or the first whose key has the value. */
	public void lirePremier(String cle, WDObjet valeur)
	{
		final String ordre = cle == null ? "id" : rubrique(cle) + ", id";
		lire(valeur == null ? "" : " WHERE " + rubrique(cle) + " = ?", ordre, valeur == null ? null : new String[] { valeur.getString() });
	}

	/** Reads the record that follows the given id; false when there is none. */
	public boolean lireSuivant(long id)
	{
		return lire(" WHERE id > ?", "id", new String[] { Long.toString(id) });
	}

	private boolean lire(String condition, String ordre, String[] valeurs)
	{
		final ResultatHF r = new ResultatHF(BaseHF.getBase().rawQuery("SELECT * FROM " + nom + condition + " ORDER BY " + ordre + " LIMIT 1", valeurs));
		trouve = r.getNbLignes() > 0;
		courant = 0;
		if (trouve)
		{
			rubriques = r.getLigne(0, BaseHF.getRubriques(nom));
			courant = rubriques.get("id").getLong();
		}
		return trouve;
	}

	/** The record id after the last read, for a loop over the file. */
	public long getCourant()
	{
		return courant;
	}

	/** Adds the buffer as a new record, which becomes the current one (its new id in the buffer). */
	public boolean ajoute()
	{
		courant = BaseHF.getBase().insertOrThrow(nom, null, valeurs());
		getRubriqueSansCasseNiAccent("id").setValeur(Long.toString(courant));
		return true;
	}

	/** Writes the buffer over the current record. */
	public boolean modifie()
	{
		if (courant <= 0)
		{
			BaseHF.erreur("Aucun enregistrement en cours dans le fichier " + nom);
			return false;
		}
		BaseHF.getBase().update(nom, valeurs(), "id = ?", new String[] { Long.toString(courant) });
		return true;
	}

	public boolean supprime()
	{
		if (courant <= 0)
		{
			BaseHF.erreur("Aucun enregistrement en cours dans le fichier " + nom);
			return false;
		}
		BaseHF.getBase().delete(nom, "id = ?", new String[] { Long.toString(courant) });
		courant = 0;
		return true;
	}

	public void supprimeTout()
	{
		BaseHF.getBase().delete(nom, null, null);
		courant = 0;
	}

	public long getNbEnr()
	{
		return android.database.DatabaseUtils.queryNumEntries(BaseHF.getBase(), nom);
	}

	/** The file's items (all but the automatic id) as the buffer holds them. */
	private ContentValues valeurs()
	{
		final ContentValues valeurs = new ContentValues();
		for (final String r : BaseHF.getRubriques(nom).keySet())
		{
			if (!r.equals("id"))
			{
				final Object v = ((WDRubriqueHF) getRubriqueSansCasseNiAccent(r)).valeurSQL();
				if (v instanceof Long)
				{
					valeurs.put(r, (Long) v);
				}
				else
				{
					valeurs.put(r, (String) v);
				}
			}
		}
		return valeurs;
	}

	/** An item name of this file, checked, to be written into SQL. */
	private String rubrique(String nomRubrique)
	{
		final String r = nomRubrique.toLowerCase(Locale.ROOT);
		if (!BaseHF.getRubriques(nom).containsKey(r))
		{
			throw new IllegalArgumentException("Rubrique " + nomRubrique + " inconnue dans le fichier " + nom);
		}
		return r;
	}
}
