/*
 * Runtime replacement (stubs/): the base of WL structures. A generated structure answers for its
 * own members and hands the rest here, where no member is left.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDStructure
{
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return null;
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		return false;
	}
}
