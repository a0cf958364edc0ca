/*
 * Runtime replacement (stubs/): a query of the project in the current thread's HF context: its
 * parameters (items par_*), its result rows and its buffer (the columns of the current row).
 * It runs the query's own SQL with the parameters bound; a condition whose parameter was not given
 * is left out, and the parameters are cleared once the query has run.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDRequeteHF extends WDFichierHF
{
	private static final Pattern PARAMETRE = Pattern.compile("\\{(\\w+)(#\\d+)?\\}");
	private static final Pattern TOP = Pattern.compile("(?is)^\\s*SELECT\\s+TOP\\s+(\\d+)(.*)");
	private static final Pattern FIN_WHERE = Pattern.compile("(?i)\\s(ORDER|GROUP)\\s+BY\\s");

	private final WDDescRequeteWDR description;
	/** Per parameter (by name): the text of each condition of the tree that holds it. */
	private final Map<String, List<String>> conditions = new HashMap<String, List<String>>();
	private final Map<String, WDRubriqueHF> parametres = new HashMap<String, WDRubriqueHF>();
	private ResultatHF resultat;

	WDRequeteHF(String nom, WDDescRequeteWDR description)
	{
		super(nom);
		this.description = description;
		try
		{
			lireArbre(description.initArbre());
		}
		catch (final Exception e)
		{
			throw new IllegalStateException("Requete " + nom + " illisible", e);
		}
	}

	private void lireArbre(WDDescRequeteWDR.Noeud noeud)
	{
		for (final WDDescRequeteWDR.Noeud fils : noeud.fils)
		{
			if (fils instanceof WDDescRequeteWDR.Parametre && noeud instanceof WDDescRequeteWDR.Expression)
			{
				final String p = ((WDDescRequeteWDR.Parametre) fils).nom.toLowerCase(Locale.ROOT);
				if (!conditions.containsKey(p))
				{
					conditions.put(p, new ArrayList<String>());
					parametres.put(p, new WDRubriqueHF(false));
				}
				conditions.get(p).add(normalise(((WDDescRequeteWDR.Expression) noeud).texte));
			}
			lireArbre(fils);
		}
	}

	/** A condition's text without spaces, parameter numbers, outer parentheses or case. */
	private static String normalise(String condition)
	{
		String s = condition.replaceAll("\\s+", "").replaceAll("#\\d+\\}", "}").toLowerCase(Locale.ROOT);
		while (s.startsWith("(") && s.endsWith(")"))
		{
			s = s.substring(1, s.length() - 1);
		}
		return s;
	}

	/** A parameter of the query, or a column of the current row. */
	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		final WDRubriqueHF parametre = parametres.get(nomRubrique.toLowerCase(Locale.ROOT));
		return parametre != null ? parametre : super.getRubriqueSansCasseNiAccent(nomRubrique);
	}

	/** Runs the query and reads its first row. */
	public void execute()
	{
		final List<String> valeurs = new ArrayList<String>();
		final String sql = lieParametres(sansConditionsVides(description.getCodeSQLOriginal()), valeurs);
		for (final Map.Entry<String, WDRubriqueHF> p : parametres.entrySet())
		{
			p.setValue(new WDRubriqueHF(false));
		}
		resultat = new ResultatHF(BaseHF.getBase().rawQuery(sql, valeurs.toArray(new String[0])));
		lireLigne(0);
	}

	/** The SQL without the WHERE conditions whose parameter was not given. */
	private String sansConditionsVides(String sql)
	{
		final Matcher where = Pattern.compile("(?i)\\sWHERE\\s").matcher(sql);
		if (!where.find())
		{
			return sql;
		}
		final Matcher fin = FIN_WHERE.matcher(sql);
		final int finWhere = fin.find(where.end()) ? fin.start() : sql.length();
		final List<String> gardees = new ArrayList<String>();
		for (final String condition : conjonctions(sql.substring(where.end(), finWhere)))
		{
			if (!estVide(normalise(condition)))
			{
				gardees.add(condition.trim());
			}
		}
		final String reste = sql.substring(finWhere);
		if (gardees.isEmpty())
		{
			return sql.substring(0, where.start()) + reste;
		}
		return sql.substring(0, where.end()) + join(gardees) + reste;
	}

	private boolean estVide(String condition)
	{
		for (final Map.Entry<String, List<String>> c : conditions.entrySet())
		{
			if (!parametres.get(c.getKey()).modifie && c.getValue().contains(condition))
			{
				return true;
			}
		}
		return false;
	}

	/** The conditions joined by AND at the top level of a WHERE clause. */
	private static List<String> conjonctions(String where)
	{
		final List<String> conditions = new ArrayList<String>();
		int profondeur = 0;
		int debut = 0;
		for (int i = 0; i < where.length(); i++)
		{
			final char c = where.charAt(i);
			profondeur += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (profondeur == 0 && where.regionMatches(true, i, "AND", 0, 3) && (i == 0 || !Character.isLetterOrDigit(where.charAt(i - 1)))
				&& (i + 3 >= where.length() || !Character.isLetterOrDigit(where.charAt(i + 3))))
			{
				conditions.add(where.substring(debut, i));
				debut = i + 3;
			}
		}
		conditions.add(where.substring(debut));
		return conditions;
	}

	private static String join(List<String> conditions)
	{
		final StringBuilder sb = new StringBuilder();
		for (final String c : conditions)
		{
			sb.append(sb.length() == 0 ? "" : " AND ").append(c);
		}
		return sb.append(' ').toString();
	}

	/** Puts a ? per parameter value (one per entry of a ";" list inside IN (...)); TOP n becomes LIMIT n. */
	private String lieParametres(String sql, List<String> valeurs)
	{
		final Matcher top = TOP.matcher(sql);
		if (top.matches())
		{
			sql = "SELECT" + top.group(2) + " LIMIT " + top.group(1);
		}
		final Matcher m = PARAMETRE.matcher(sql);
		final StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			final WDRubriqueHF p = parametres.get(m.group(1).toLowerCase(Locale.ROOT));
			final String valeur = p == null ? "" : p.getString();
			final boolean liste = sql.substring(0, m.start()).trim().endsWith("(") && sql.substring(m.end()).trim().startsWith(")");
			String marques = "?";
			if (liste)
			{
				marques = "";
				for (final String v : valeur.split(";"))
				{
					if (!v.trim().isEmpty())
					{
						valeurs.add(v.trim());
						marques += marques.isEmpty() ? "?" : ",?";
					}
				}
			}
			else
			{
				valeurs.add(valeur);
			}
			m.appendReplacement(sb, marques);
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** Loads row i into the buffer; false (and an empty buffer) when there is no such row. */
	public boolean lireLigne(int i)
	{
		trouve = resultat != null && i >= 0 && i < resultat.getNbLignes();
		rubriques = trouve ? resultat.getLigne(i, null) : new HashMap<String, WDRubriqueHF>();
		return trouve;
	}

	@Override
	public void raz()
	{
		rubriques = new HashMap<String, WDRubriqueHF>();
	}

	@Override
	public void lirePremier(String cle, WDObjet valeur)
	{
		lireLigne(0);
	}
}
