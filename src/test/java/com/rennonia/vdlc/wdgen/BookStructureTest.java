/*
 * Checks that the book structure's members can be reached by name and by index, and that both
 * lookups return the same member objects.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.core.poo.WDClasse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The book structure's members, by name and by index; the rest goes to WDStructure. */
public class BookStructureTest
{
	@Test
	public void membresParNomEtParIndice()
	{
		final GWDCstbook livre = new GWDCstbook();
		livre.getMembreByName("title").setValeur("Atlas des provinces");
		livre.getMembreByName("bbookupd").setValeur(true);
		assertEquals("Atlas des provinces", livre.mWD_title.getString());
		assertTrue(livre.mWD_bbookupd.getBoolean());
		// Lookup by name is case-sensitive: a different case gives null.
		assertNull(livre.getMembreByName("Title"));

		final WDClasse.Membre membre = new WDClasse.Membre();
		assertTrue(livre.getMembreByIndex(2, membre));
		assertSame(livre.mWD_title, membre.m_refMembre);
		assertEquals("title", membre.m_strNomMembreWL);
		// Index 2 is title and index 6 is bbookupd; index 7 is past the members, so the call
		// returns false.
		assertTrue(livre.getMembreByIndex(6, membre));
		assertSame(livre.mWD_bbookupd, membre.m_refMembre);
		assertFalse(livre.getMembreByIndex(7, membre));
	}
}
