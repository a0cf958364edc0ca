/*
 * Runtime replacement (stubs/): FOR EACH over a data file (by id), the result of a query already
 * run or a data source: each step loads the next record or row into the buffer (the current row).
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;

public final class WDParcoursFichier
{
	private WDParcoursFichier()
	{
	}

	public static IWDParcours pourTout(final WDObjet source, WDObjet variable, boolean avecBlocage)
	{
		return new IWDParcours()
		{
			private int ligne = -1;
			private long dernierId = 0;

			@Override
			public boolean testParcours()
			{
				ligne++;
				if (source instanceof WDRequeteHF)
				{
					return ((WDRequeteHF) source).lireLigne(ligne);
				}
				if (source instanceof WDSourceDonnees)
				{
					return ((WDSourceDonnees) source).setPosition(ligne);
				}
				final WDFichierHF fichier = (WDFichierHF) source;
				final boolean suivant = fichier.lireSuivant(dernierId);
				dernierId = fichier.getCourant();
				return suivant;
			}

			@Override
			public WDObjet getVariableParcours()
			{
				return source;
			}

			@Override
			public void finParcours()
			{
			}
		};
	}
}
