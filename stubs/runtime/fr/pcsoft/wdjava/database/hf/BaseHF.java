/*
 * Runtime replacement (stubs/): the HF database over SQLite: one database shared by all threads
 * (the analysis's files, as its schema in the assets describes them), the project's queries, and
 * each thread's own HF context (its record buffers and last error).
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BaseHF
{
	private static final Pattern TABLE = Pattern.compile("(?is)CREATE TABLE IF NOT EXISTS (\\w+)\\s*\\((.*)\\)");
	private static final Pattern INDEX = Pattern.compile("(?is)CREATE INDEX .* ON (\\w+)\\s*\\(.*");

	private static SQLiteDatabase base;
	private static File fichierBase;
	private static Context contexteBase;
	private static int generation;
	/** Per file: its items and whether each is numeric; per file: the definition of each item. */
	private static final Map<String, Map<String, Boolean>> fichiers = new LinkedHashMap<String, Map<String, Boolean>>();
	private static final Map<String, Map<String, String>> definitions = new HashMap<String, Map<String, String>>();
	private static final List<String[]> instructions = new ArrayList<String[]>();
	private static final Map<String, WDDescRequeteWDR> requetes = new ConcurrentHashMap<String, WDDescRequeteWDR>();

	private static final ThreadLocal<Contexte> contextes = new ThreadLocal<Contexte>()
	{
		@Override
		protected Contexte initialValue()
		{
			return new Contexte();
		}
	};

	/** A thread's HF context: its buffers (files and queries, by name) and its last error. */
	static final class Contexte
	{
		final Map<String, WDFichierHF> buffers = new HashMap<String, WDFichierHF>();
		String erreur = "";
		int generation = -1;
	}

	private BaseHF()
	{
	}

	public static void ajouterRequete(WDDescRequeteWDR requete)
	{
		requetes.put(requete.getNomLogique().toLowerCase(Locale.ROOT), requete);
	}

	/** The database of the app's data folder, opened once (again when the app's context changes). */
	public static synchronized SQLiteDatabase getBase()
	{
		final Context context = WDAppManager.getContext();
		final File f = context.getDatabasePath(getNomAnalyse() + ".db");
		if (base == null || !base.isOpen() || !f.equals(fichierBase) || context != contexteBase)
		{
			if (base != null)
			{
				base.close();
			}
			f.getParentFile().mkdirs();
			base = SQLiteDatabase.openOrCreateDatabase(f, null);
			fichierBase = f;
			contexteBase = context;
			generation++;
		}
		return base;
	}

	private static String getNomAnalyse()
	{
		return WDProjet.getInstance().getNomAnalyseProjet();
	}

	/** The current thread's context; its buffers are dropped when the database was opened anew. */
	static Contexte getContexte()
	{
		final Contexte c = contextes.get();
		final int g;
		synchronized (BaseHF.class)
		{
			getBase();
			g = generation;
		}
		if (c.generation != g)
		{
			c.buffers.clear();
			c.generation = g;
		}
		return c;
	}

	/** The current thread's buffer of a file or of a query, by name, case-insensitive. */
	public static WDFichierHF getBuffer(String nom)
	{
		final String cle = nom.toLowerCase(Locale.ROOT);
		final Map<String, WDFichierHF> buffers = getContexte().buffers;
		WDFichierHF buffer = buffers.get(cle);
		if (buffer == null)
		{
			final WDDescRequeteWDR requete = requetes.get(cle);
			buffer = requete != null ? new WDRequeteHF(cle, requete) : new WDFichierHF(cle);
			buffers.put(cle, buffer);
		}
		return buffer;
	}

	/** Records the error of the current thread's last HF call. */
	public static void erreur(String message)
	{
		getContexte().erreur = message == null ? "" : message;
		WDAPIVM.setErreur(message);
	}

	public static String getErreur()
	{
		return getContexte().erreur;
	}

	/** The items of a file of the analysis (name -> numeric), empty for an unknown file. */
	static synchronized Map<String, Boolean> getRubriques(String fichier)
	{
		chargerAnalyse();
		final Map<String, Boolean> rubriques = fichiers.get(fichier);
		return rubriques != null ? rubriques : new LinkedHashMap<String, Boolean>();
	}

	/** Reads the analysis's schema (one SQL file in the assets, one item per line) once. */
	private static void chargerAnalyse()
	{
		if (!instructions.isEmpty())
		{
			return;
		}
		final String texte;
		try (InputStream in = WDAppManager.getContext().getAssets().open(getNomAnalyse() + ".sql"))
		{
			texte = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
		catch (final Exception e)
		{
			throw new IllegalStateException("Analyse " + getNomAnalyse() + " introuvable", e);
		}
		for (final String instruction : texte.replaceAll("--[^\n]*", "").split(";"))
		{
			final Matcher table = TABLE.matcher(instruction.trim());
			final Matcher index = INDEX.matcher(instruction.trim());
			if (table.matches())
			{
				final String nom = table.group(1).toLowerCase(Locale.ROOT);
				final Map<String, Boolean> rubriques = new LinkedHashMap<String, Boolean>();
				final Map<String, String> defs = new HashMap<String, String>();
				for (String ligne : table.group(2).split("\n"))
				{
					ligne = ligne.trim().replaceAll(",$", "");
					final String[] mots = ligne.split("\\s+");
					if (mots.length >= 2)
					{
						final String rubrique = mots[0].toLowerCase(Locale.ROOT);
						rubriques.put(rubrique, mots[1].toUpperCase(Locale.ROOT).contains("INT"));
						defs.put(rubrique, ligne);
					}
				}
				fichiers.put(nom, rubriques);
				definitions.put(nom, defs);
				instructions.add(new String[] { nom, instruction.trim() });
			}
			else if (index.matches())
			{
				instructions.add(new String[] { index.group(1).toLowerCase(Locale.ROOT), instruction.trim() });
			}
		}
	}

	/** Creates the missing files ("*": all) with their keys. */
	public static synchronized void creerFichiers(String nom)
	{
		chargerAnalyse();
		for (final String[] instruction : instructions)
		{
			if (nom.equals("*") || nom.equalsIgnoreCase(instruction[0]))
			{
				getBase().execSQL(instruction[1]);
			}
		}
	}

	/** Adds to the existing files ("*": all) the items and keys the analysis has and they lack. */
	public static synchronized void modifierStructure(String nom)
	{
		chargerAnalyse();
		final SQLiteDatabase db = getBase();
		for (final Map.Entry<String, Map<String, String>> fichier : definitions.entrySet())
		{
			final String table = fichier.getKey();
			if (!nom.equals("*") && !nom.equalsIgnoreCase(table))
			{
				continue;
			}
			final ResultatHF existantes = new ResultatHF(db.rawQuery("PRAGMA table_info(" + table + ")", null));
			if (existantes.getNbLignes() == 0)
			{
				continue;
			}
			final List<String> noms = new ArrayList<String>();
			for (int i = 0; i < existantes.getNbLignes(); i++)
			{
				noms.add(existantes.getLigne(i, null).get("name").getString().toLowerCase(Locale.ROOT));
			}
			for (final Map.Entry<String, String> rubrique : fichier.getValue().entrySet())
			{
				if (!noms.contains(rubrique.getKey()))
				{
					db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + rubrique.getValue());
				}
			}
			for (final String[] instruction : instructions)
			{
				if (instruction[0].equals(table) && INDEX.matcher(instruction[1]).matches())
				{
					db.execSQL(instruction[1]);
				}
			}
		}
	}
}
