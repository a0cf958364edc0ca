/*
 * Runtime replacement (stubs/): the project: its windows, internal windows, queries, associated
 * files (resources) and listeners. The app's project class extends it and is its only instance.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDProjet
{
	private static WDProjet instance;
	private final Map<String, WDFenetre> fenetres = new HashMap<String, WDFenetre>();
	private final List<String> fenetresInternes = new ArrayList<String>();
	private final List<EcouteurProjet> ecouteurs = new ArrayList<EcouteurProjet>();
	private Map<String, Integer> ressources;
	private String[] nomCollectionProcedure = new String[0];
	private String nomAnalyse = "";

	public WDProjet()
	{
		instance = this;
	}

	/** The project: the app's project class, loaded first, made it. */
	public static WDProjet getInstance()
	{
		return instance;
	}

	/** The project's initialisation (globals, database); the app overrides it. */
	public void initProjet()
	{
	}

	/** Declares the associated files; the app overrides it. */
	protected void declarerRessources()
	{
	}

	protected void initialiserProjet(String nom, String plateforme, String[] partitionMemoire)
	{
		initProjet();
	}

	/** Opens the first window, named by the launcher's meta-data "premiere_fenetre". */
	protected void lancerProjet()
	{
		final Activity lanceur = WDActivite.getCourante();
		String nom = null;
		try
		{
			nom = lanceur.getPackageManager().getActivityInfo(lanceur.getComponentName(), PackageManager.GET_META_DATA).metaData.getString("premiere_fenetre");
		}
		catch (final PackageManager.NameNotFoundException e)
		{
			WDErreurManager.raiseError(e.toString());
		}
		WDAPIFenetre.ouvreFille(getFenetre(nom), new WDObjet[0]);
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(nom.toUpperCase(), fenetre);
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(nom.toUpperCase());
	}

	protected void ajouterFenetreInterne(String nom)
	{
		fenetresInternes.add(nom.toUpperCase());
	}

	/** The class of a registered internal window: "GWDFI" + its name, in the project's package. */
	@SuppressWarnings("unchecked")
	public Class<? extends WDFenetreInterne> getClasseFenetreInterne(String nom)
	{
		if (!fenetresInternes.contains(nom.toUpperCase()))
		{
			WDErreurManager.raiseError("No internal window " + nom);
		}
		try
		{
			return (Class<? extends WDFenetreInterne>) Class.forName(getClass().getPackage().getName() + ".GWDFI" + nom, true, getClass().getClassLoader());
		}
		catch (final ClassNotFoundException e)
		{
			WDErreurManager.raiseError(e.toString());
			return null;
		}
	}

	protected void ajouterFichierAssocie(String chemin, int id, String options)
	{
		ressources.put(nomFichier(chemin), id);
	}

	/** The drawable associated with the file a path names (file name, any case), 0 when none. */
	public int getIdRessource(String chemin)
	{
		if (ressources == null)
		{
			ressources = new HashMap<String, Integer>();
			declarerRessources();
		}
		final Integer id = ressources.get(nomFichier(chemin));
		return id == null ? 0 : id;
	}

	private static String nomFichier(String chemin)
	{
		final String s = chemin.replaceFirst("\\?.*$", "");
		return s.substring(Math.max(s.lastIndexOf('\\'), s.lastIndexOf('/')) + 1).toLowerCase();
	}

	protected void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		WDAPIHF.ajouterRequete(requete);
	}

	/** Globals are read through their fields; nothing looks them up by name. */
	protected void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public void fermerProjet()
	{
		for (final EcouteurProjet e : new ArrayList<EcouteurProjet>(ecouteurs))
		{
			e.onFermetureProjet();
		}
	}

	/** There is no Android service here: threads start by themselves. */
	public LocalService getServiceLocal(boolean creer)
	{
		return null;
	}

	public void notifCreationThreadWLSecondaire()
	{
	}

	protected void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	public String getNomAnalyseProjet()
	{
		return nomAnalyse;
	}

	protected void setNomCollectionProcedure(String[] noms)
	{
		nomCollectionProcedure = noms;
	}

	public String[] getNomCollectionProcedure()
	{
		return nomCollectionProcedure;
	}

	// Settings that change nothing here: one language, files created by hCreationSiInexistant.
	protected void setLangueProjet(int[] langues, int[] a, int b, boolean c)
	{
	}

	protected void setModeGestionFichier(boolean mode)
	{
	}

	protected void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
	}
}
