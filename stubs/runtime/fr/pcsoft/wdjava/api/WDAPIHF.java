/*
 * Runtime replacement (stubs/): the HF functions the app calls, over the SQLite database of
 * BaseHF. A file or query handle is the current thread's record buffer of that name. A failing
 * call returns false (or does nothing) and leaves its message for hErreurInfo.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.BaseHF;
import fr.pcsoft.wdjava.database.hf.ResultatHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public final class WDAPIHF
{
	private WDAPIHF()
	{
	}

	/** Registers a query of the project under its logical name. */
	public static void ajouterRequete(WDDescRequeteWDR requete)
	{
		BaseHF.ajouterRequete(requete);
	}

	public static WDFichierHF getFichierSansCasseNiAccent(String nom)
	{
		return BaseHF.getBuffer(nom);
	}

	public static WDRequeteHF getRequeteSansCasseNiAccent(String nom)
	{
		return (WDRequeteHF) BaseHF.getBuffer(nom);
	}

	/** A key of a file: its item's name. */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaineU(nom);
	}

	private static WDObjet echec(RuntimeException e)
	{
		BaseHF.erreur(e.getMessage());
		return new WDBooleen(false);
	}

	public static void hCreationSiInexistant(WDObjet fichiers)
	{
		try
		{
			BaseHF.creerFichiers(fichiers.getString());
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static void hModifieStructure(WDObjet fichiers)
	{
		try
		{
			BaseHF.modifierStructure(fichiers.getString());
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static void hLitRecherchePremier(WDFichierHF fichier, WDObjet cle, WDObjet valeur)
	{
		try
		{
			fichier.lirePremier(cle.getString(), valeur);
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static void hLitPremier(WDFichierHF fichier)
	{
		try
		{
			fichier.lirePremier(null, null);
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static void hLitPremier(WDFichierHF fichier, WDObjet cle)
	{
		try
		{
			fichier.lirePremier(cle.getString(), null);
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static WDObjet hTrouve(WDFichierHF fichier)
	{
		return new WDBooleen(fichier.isTrouve());
	}

	public static void hRaz(WDFichierHF fichier)
	{
		fichier.raz();
	}

	public static WDObjet hAjoute(WDFichierHF fichier)
	{
		try
		{
			return new WDBooleen(fichier.ajoute());
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}

	public static WDObjet hModifie(WDFichierHF fichier)
	{
		try
		{
			return new WDBooleen(fichier.modifie());
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}

	/** Modifies the record read, else adds the buffer as a new record. */
	public static WDObjet hEnregistre(WDFichierHF fichier)
	{
		try
		{
			return new WDBooleen(fichier.getCourant() > 0 ? fichier.modifie() : fichier.ajoute());
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}

	public static WDObjet hSupprime(WDFichierHF fichier)
	{
		try
		{
			return new WDBooleen(fichier.supprime());
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}

	public static void hSupprimeTout(WDFichierHF fichier)
	{
		try
		{
			fichier.supprimeTout();
		}
		catch (final RuntimeException e)
		{
			echec(e);
		}
	}

	public static WDObjet hNbEnr(WDFichierHF fichier)
	{
		try
		{
			return new WDEntier(fichier.getNbEnr());
		}
		catch (final RuntimeException e)
		{
			echec(e);
			return new WDEntier(0);
		}
	}

	public static WDObjet hErreurInfo()
	{
		return new WDChaineU(BaseHF.getErreur());
	}

	public static WDObjet hExecuteRequete(WDRequeteHF requete)
	{
		try
		{
			requete.execute();
			return new WDBooleen(true);
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}

	/** Runs SQL: a query into a data source, else a statement (the source then only names it). */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, String sql)
	{
		try
		{
			if (source instanceof WDSourceDonnees)
			{
				((WDSourceDonnees) source).setResultat(new ResultatHF(BaseHF.getBase().rawQuery(sql, null)));
			}
			else
			{
				BaseHF.getBase().execSQL(sql);
			}
			return new WDBooleen(true);
		}
		catch (final RuntimeException e)
		{
			return echec(e);
		}
	}
}
