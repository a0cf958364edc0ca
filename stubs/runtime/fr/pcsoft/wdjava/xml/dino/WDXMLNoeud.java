/*
 * Runtime replacement (stubs/): an XML node variable over org.w3c.dom. A missing node is a node
 * holding null: its text is empty and it occurs 0 times.
 */
package fr.pcsoft.wdjava.xml.dino;

import org.w3c.dom.Node;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDXMLNoeud extends WDObjet
{
	protected Node noeud;

	public WDXMLNoeud(Node noeud)
	{
		this.noeud = noeud;
	}

	/** The children of this node that are elements named nom, in order (all of them when max is 0). */
	public java.util.List<Node> enfants(String nom, int max)
	{
		final java.util.List<Node> liste = new java.util.ArrayList<>();
		for (Node n = noeud == null ? null : noeud.getFirstChild(); n != null && (max == 0 || liste.size() < max); n = n.getNextSibling())
		{
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(nom))
			{
				liste.add(n);
			}
		}
		return liste;
	}

	/** The first child element named nom. */
	@Override
	public WDObjet get(String nom)
	{
		final java.util.List<Node> liste = enfants(nom, 1);
		return new WDXMLNoeud(liste.isEmpty() ? null : liste.get(0));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
		{
			return getOccurrence();
		}
		return super.getProp(propriete);
	}

	/** How many elements of this node's name its parent holds (0 for a missing node). */
	@Override
	public WDObjet getOccurrence()
	{
		if (noeud == null)
		{
			return new WDEntier(0);
		}
		final Node parent = noeud.getParentNode();
		return new WDEntier(parent == null ? 1 : new WDXMLNoeud(parent).enfants(noeud.getNodeName(), 0).size());
	}

	@Override
	public String getString()
	{
		return noeud == null ? "" : noeud.getTextContent();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDXMLNoeud)
		{
			noeud = ((WDXMLNoeud) valeur).noeud;
		}
		else
		{
			setValeur(valeur == null ? "" : valeur.getString());
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		if (noeud != null)
		{
			noeud.setTextContent(valeur);
		}
	}
}
