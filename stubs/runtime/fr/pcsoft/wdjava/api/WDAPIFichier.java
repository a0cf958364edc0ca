/*
 * Runtime replacement (stubs/): the file functions the app calls, over java.io in the app's
 * files folder. A failure is recorded for ErreurInfo and sets ErreurDetectee.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	/** The app's data folder (its files folder). */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(WDAppManager.getContext().getFilesDir().getAbsolutePath());
	}

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(new File(chemin).isFile());
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(new File(chemin).isDirectory());
	}

	public static WDObjet fRepCree(String chemin)
	{
		final File rep = new File(chemin);
		return resultat(rep.mkdirs() || rep.isDirectory(), "Impossible de creer le repertoire " + chemin);
	}

	public static WDObjet fSupprime(String chemin)
	{
		return resultat(new File(chemin).delete(), "Impossible de supprimer le fichier " + chemin);
	}

	/** Writes the text into the file (UTF-8), replacing it. */
	public static WDObjet fSauveTexte(String chemin, WDObjet texte)
	{
		try (OutputStream out = new FileOutputStream(chemin))
		{
			out.write(texte.getString().getBytes(StandardCharsets.UTF_8));
			return resultat(true, null);
		}
		catch (final IOException e)
		{
			return resultat(false, e.getMessage());
		}
	}

	private static WDObjet resultat(boolean ok, String erreur)
	{
		WDObjet.ErreurDetectee.setValeur(!ok);
		if (!ok)
		{
			WDAPIVM.setErreur(erreur);
		}
		return new WDBooleen(ok);
	}
}
