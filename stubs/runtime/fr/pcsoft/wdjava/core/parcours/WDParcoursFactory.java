/*
 * Runtime replacement (stubs/): FOR EACH over the children of an XML node that have a given name.
 */
package fr.pcsoft.wdjava.core.parcours;

import java.util.Iterator;

import org.w3c.dom.Node;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.xml.dino.WDXMLNoeud;

public final class WDParcoursFactory
{
	private WDParcoursFactory()
	{
	}

	/** Sets variable to each child of parent named nom in turn (the app passes mode 2). */
	public static IWDParcours pourTout(WDObjet parent, final WDObjet variable, Object a, Object b, WDObjet nom, int mode)
	{
		final Iterator<Node> enfants = ((WDXMLNoeud) parent).enfants(nom.getString(), 0).iterator();
		return new IWDParcours()
		{
			@Override
			public boolean testParcours()
			{
				if (!enfants.hasNext())
				{
					return false;
				}
				variable.setValeur(new WDXMLNoeud(enfants.next()));
				return true;
			}

			@Override
			public WDObjet getVariableParcours()
			{
				return variable;
			}

			@Override
			public void finParcours()
			{
			}
		};
	}
}
