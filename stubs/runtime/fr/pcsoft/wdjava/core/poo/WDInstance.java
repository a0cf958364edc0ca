/*
 * Runtime replacement (stubs/): a variable holding an object (an XML document or node, an image).
 * Assigning to it assigns to the object; reading it reads the object.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private final WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	public WDObjet getObjet()
	{
		return objet;
	}

	@Override
	public String getString()
	{
		return objet.getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		objet.setValeur(valeur instanceof WDInstance ? ((WDInstance) valeur).objet : valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		objet.setValeur(valeur);
	}

	@Override
	public WDObjet get(String nom)
	{
		return objet.get(nom);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return objet.getProp(propriete);
	}
}
