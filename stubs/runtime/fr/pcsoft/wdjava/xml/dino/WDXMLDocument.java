/*
 * Runtime replacement (stubs/): an XML document variable; as a node, its only child is the root
 * element, so get("data") is the root named data.
 */
package fr.pcsoft.wdjava.xml.dino;

import org.w3c.dom.Document;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDXMLDocument extends WDXMLNoeud
{
	public WDXMLDocument()
	{
		super(null);
	}

	public WDXMLDocument(Document document)
	{
		super(document);
	}

	/** The root element; it occurs 0 times in an empty document. */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_NOEUDRACINE)
		{
			return new WDXMLNoeud(noeud == null ? null : ((Document) noeud).getDocumentElement());
		}
		return super.getProp(propriete);
	}
}
