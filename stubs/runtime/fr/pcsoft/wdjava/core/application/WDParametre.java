/*
 * Runtime replacement (stubs/): turns what a caller passes into the typed parameter a procedure
 * declares (1 boolean, 8 integer, 16 string; others kept as given).
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public final class WDParametre
{
	private WDParametre()
	{
	}

	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int type)
	{
		final WDObjet valeur;
		switch (type)
		{
			case 1 :
				valeur = new WDBooleen();
				break;
			case 8 :
				valeur = new WDEntier();
				break;
			case 16 :
				valeur = new WDChaineU();
				break;
			default :
				return parametre;
		}
		if (parametre != null)
		{
			valeur.setValeur(parametre);
		}
		return valeur;
	}

	/** A thread gets copies of its parameters, so the caller may change its own values meanwhile. */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
		if (parametres == null)
		{
			return;
		}
		for (int i = 0; i < parametres.length; i++)
		{
			final WDObjet p = parametres[i];
			parametres[i] = p.isNumerique() ? new WDEntier(p.getLong()) : new WDChaineU(p.getString());
		}
	}
}
