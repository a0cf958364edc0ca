/*
 * Runs the app's data layer under Robolectric with the test server rule. It covers database
 * creation and upgrade, the general record, the queries over synced data, and per-thread record
 * buffers with error reporting. f, r, nb and cle are short forms of the HF lookups. requete runs a
 * named query and lists one column through colonne.
 */
package com.rennonia.vdlc.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer (HF files and queries over SQLite) as the app's start, procedures and queries use it. */
@RunWith(RobolectricTestRunner.class)
public class HFDataTest
{
	@Rule
	public final StartHost.Serveur serveur = new StartHost.Serveur();

	@Before
	public void demarre()
	{
		// The project (its analysis name and queries) exists before any HF call.
		assertEquals("vdlc", GWDPVDLC.ms_Project.getNomAnalyseProjet());
	}

	private static WDFichierHF f(String nom)
	{
		return WDAPIHF.getFichierSansCasseNiAccent(nom);
	}

	private static WDObjet r(String fichier, String rubrique)
	{
		return f(fichier).getRubriqueSansCasseNiAccent(rubrique);
	}

	private static int nb(String fichier)
	{
		return WDAPIHF.hNbEnr(f(fichier)).getInt();
	}

	private static WDObjet cle(String rubrique)
	{
		return WDAPIHF.getRubriqueSansCasseNiAccent(rubrique);
	}

	/** Runs a query of the app and lists one column of its rows, ";"-terminated. */
	private static String requete(String nom, String colonne)
	{
		// The assertion message is hErreurInfo, so a failed query reports the HF error text.
		assertTrue(WDAPIHF.hErreurInfo().getString(), WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent(nom)).getBoolean());
		// The rows are read through f(nom), the file looked up under the query's name, so colonne
		// takes its item branch.
		return colonne(WDAPIHF.getRequeteSansCasseNiAccent(nom), f(nom), colonne);
	}

	private static String colonne(WDObjet source, WDObjet buffer, String colonne)
	{
		final StringBuilder sb = new StringBuilder();
		// The walk is ended with finParcours once testParcours returns false.
		final IWDParcours p = WDParcoursFichier.pourTout(source, null, true);
		while (p.testParcours())
		{
			// An HF file gives its column through an item lookup; any other source, such as the
			// SQL result of the table listing, gives it through get.
			sb.append(buffer instanceof WDFichierHF ? ((WDFichierHF) buffer).getRubriqueSansCasseNiAccent(colonne).getString() : buffer.get(colonne).getString()).append(';');
		}
		p.finParcours();
		return sb.toString();
	}

	private static String valeur(String nom)
	{
		return GWDCPGlobalProcedure.fWD_getValue(new WDChaineU(nom)).getString();
	}

	@Test
	public void premierDemarrageCreeLesCinqFichiers()
	{
		// DBVERSION and the mobile id: StartTest.
		GWDPVDLC.ms_Project.initProjet();
		final WDObjet tables = new WDSourceDonnees();
		// System tables are left out and the names sorted, so the result is a fixed string to
		// compare.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(tables, "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name NOT LIKE 'android%' ORDER BY name").getBoolean());
		assertEquals("article;article_image;book;general;vdlc;", colonne(tables, tables, "name"));
	}

	@Test
	public void miseAJourDeLaBase()
	{
		// A version-16 install whose vdlc file predates numberpost: the item is added, the record kept.
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("DBVERSION"), new WDChaineU("16"));
		// The table is built with SQL and has only two columns, so numberpost can exist afterwards
		// only if initProjet adds it.
		WDAPIHF.hExecuteRequeteSQL(new WDChaineU("ANCIEN"), "CREATE TABLE vdlc (id INTEGER PRIMARY KEY AUTOINCREMENT, edition_id INTEGER)");
		WDAPIHF.hExecuteRequeteSQL(new WDChaineU("ANCIEN"), "INSERT INTO vdlc (edition_id) VALUES (7)");
		GWDPVDLC.ms_Project.initProjet();
		WDAPIHF.hLitRecherchePremier(f("vdlc"), cle("edition_id"), new WDEntier(7));
		assertTrue(WDAPIHF.hTrouve(f("vdlc")).getBoolean());
		assertTrue(r("vdlc", "numberpost").isNumerique());
		r("vdlc", "numberpost").setValeur("12");
		assertTrue(WDAPIHF.hModifie(f("vdlc")).getBoolean());
		for (final String fichier : new String[] { "article", "article_image", "book", "general" })
		{
			// hRaz then hAjoute puts one blank record in each file, so the emptying below shows in
			// the counts.
			WDAPIHF.hRaz(f(fichier));
			assertTrue(WDAPIHF.hAjoute(f(fichier)).getBoolean());
		}
		// Below 16 the synchronised files are emptied; general is kept; 16 is stored again.
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("DBVERSION"), new WDChaineU("15"));
		GWDCPGlobalProcedure.fWD_initializeDataBase();
		// The five counts read article, article_image, vdlc, book and general, in that order,
		// giving 0 0 0 0 1.
		assertEquals("0 0 0 0 1", nb("article") + " " + nb("article_image") + " " + nb("vdlc") + " " + nb("book") + " " + nb("general"));
		assertEquals("16", valeur("DBVERSION"));
	}

	@Test
	public void lEnregistrementGeneralEstCreeUneFoisPuisGarde()
	{
		GWDPVDLC.ms_Project.initProjet();
		final GWDFWIN_NEWMAIN_PHONE fenetre = GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE;
		fenetre.fWD_init_application();
		assertEquals(1, nb("general"));
		// The first call creates general with font size 20 and the initial last_sync; the second
		// call keeps the edited 31 and adds no record.
		assertEquals(20, r("general", "fontsize").getInt());
		assertEquals("20010101", r("general", "last_sync").getString());
		r("general", "fontsize").setValeur(31);
		assertTrue(WDAPIHF.hModifie(f("general")).getBoolean());
		fenetre.fWD_init_application();
		assertEquals(1, nb("general"));
		assertEquals(31, r("general", "fontsize").getInt());
	}

	@Test
	public void lesRequetesLisentLaSynchro()
	{
		// The synced data (the sync itself: SyncTest), with a callback so that no image thread runs on.
		GWDPVDLC.ms_Project.initProjet();
		final WDObjet url = new WDChaineU("https://www.newsletter-app.example/mobile/?mobilerequest=sync&mobileemail=demo@newsletter-app.example&mobilecode=DEMO&mobileid=T");
		assertTrue(GWDCPGlobalProcedure.fWD_sync_value(url, new WDChaineU(""), new WDChaineU(""), new WDChaineU("GlobalProcedure.MultiTask_VDLC")).getBoolean());
		WDAPIHF.hLitRecherchePremier(f("article"), cle("post_id"), new WDEntier(1001));
		final long id = r("article", "id").getLong();

		// No par_annee: every issue, newest first.
		assertEquals("102;101;", requete("qry_vdlc", "edition_id"));
		// par_vdlc_id alone: the conditions on par_blog and par_edition_id are left out.
		r("qry_article_count", "par_vdlc_id").setValeur(new WDEntier(102));
		assertEquals("2;", requete("qry_article_count", "nbarticle"));
		// par_ids (empty entries ignored, a non-blog post filtered by the query), then no par_ids: every blog post.
		WDAPIHF.hLitRecherchePremier(f("article"), cle("post_id"), new WDEntier(2001));
		final String blog = r("article", "id").getString();
		// With blog being the id of post 2001 and id that of post 1001, only post 2001's title
		// comes back.
		r("qry_blog", "par_ids").setValeur(";" + blog + ";;" + id);
		assertEquals("Carnet de Shanghai;", requete("qry_blog", "title"));
		// Run again without setting par_ids, the query returns both blog posts, so the parameter
		// does not carry over to the next run.
		assertEquals("Carnet de Canton;Carnet de Shanghai;", requete("qry_blog", "title"));
		r("qry_vdlc_post", "par_edition_id").setValeur(new WDEntier(101));
		// Issue 101's posts come back in post_id order.
		assertEquals("1001;1002;1003;", requete("qry_vdlc_post", "post_id"));
		assertEquals("102;101;", requete("qry_vdlc_edito", "edition_id"));
	}

	@Test
	public void chaqueThreadASonTamponEtLesErreursSontRapportees() throws Exception
	{
		GWDPVDLC.ms_Project.initProjet();
		for (int i = 1; i <= 2; i++)
		{
			WDAPIHF.hRaz(f("book"));
			r("book", "name").setValeur("book-" + i);
			// hEnregistre after hRaz adds each record, giving book-1 and book-2.
			assertTrue(WDAPIHF.hEnregistre(f("book")).getBoolean());
		}
		WDAPIHF.hLitRecherchePremier(f("book"), cle("name"), new WDChaineU("book-1"));
		// The other thread moves its own buffer to book-2 while the main thread's buffer stays on
		// book-1, so the next save updates book-1 and the count stays at 2.
		final Thread autre = new Thread(() -> WDAPIHF.hLitRecherchePremier(f("book"), cle("name"), new WDChaineU("book-2")));
		autre.start();
		autre.join();
		r("book", "title").setValeur("Premier");
		assertTrue(WDAPIHF.hEnregistre(f("book")).getBoolean());
		WDAPIHF.hLitPremier(f("book"), cle("name"));
		assertEquals("book-1 Premier", r("book", "name").getString() + " " + r("book", "title").getString());
		assertEquals(2, nb("book"));

		WDAPIHF.hRaz(f("book"));
		// Modifying right after hRaz fails, and the failure leaves error text.
		assertFalse(WDAPIHF.hModifie(f("book")).getBoolean());
		assertFalse(WDAPIHF.hErreurInfo().getString().isEmpty());
		assertFalse(WDAPIHF.hExecuteRequeteSQL(new WDChaineU("DEL"), "DELETE FROM absent").getBoolean());
		// A SQL error names the missing table in hErreurInfo.
		assertTrue(WDAPIHF.hErreurInfo().getString().contains("absent"));
	}
}
