/*
 * Runtime replacement (stubs/): the XML functions the app calls, over org.w3c.dom.
 */
package fr.pcsoft.wdjava.api;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;

public final class WDAPIXmlDINO
{
	private WDAPIXmlDINO()
	{
	}

	/**
	 * Parses the XML file at chemin (the app passes mode 2). On failure the document is empty,
	 * ErreurDetectee is true and ErreurInfo tells why.
	 */
	public static WDObjet xmlOuvre(WDObjet chemin, int mode)
	{
		try
		{
			final WDXMLDocument document = new WDXMLDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(chemin.getString())));
			WDObjet.ErreurDetectee.setValeur(false);
			return document;
		}
		catch (final Exception e)
		{
			WDObjet.ErreurDetectee.setValeur(true);
			WDAPIVM.setErreur("XML " + chemin.getString() + ": " + e.getMessage());
			return new WDXMLDocument();
		}
	}
}
