package com.rennonia.vdlc.wdgen;

import static com.rennonia.vdlc.wdgen.StartHost.attendImages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/** Syncs with the news server's stand-in through the app's own procedures (Sync_value, Sync_VDLC, sync_image...). */
@RunWith(RobolectricTestRunner.class)
public class SyncTest
{
	private static final String SYNC = "https://www.newsletter-app.example/mobile/?mobilerequest=sync&mobileemail=demo@newsletter-app.example&mobilecode=DEMO&mobileid=T";
	private static final String IMAGES = "https://www.dispatch-app.example/images/";

	@Rule
	public final StartHost.Serveur serveur = new StartHost.Serveur();

	@Before
	public void demarre()
	{
		GWDPVDLC.ms_Project.initProjet();
	}

	@After
	public void arrete()
	{
		attendImages();
	}

	/** The main window's blocking sync (update_sync(true)), as its first open runs it. */
	private static boolean synchro()
	{
		return GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE.fWD_update_sync(new WDBooleen(true)).getBoolean();
	}

	private static WDFichierHF fichier(String nom)
	{
		return WDAPIHF.getFichierSansCasseNiAccent(nom);
	}

	private static int nb(String nom)
	{
		return WDAPIHF.hNbEnr(fichier(nom)).getInt();
	}

	/** The item of the record whose key has that value. */
	private static String lit(String nom, String cle, Object valeur, String rubrique)
	{
		WDAPIHF.hLitRecherchePremier(fichier(nom), WDAPIHF.getRubriqueSansCasseNiAccent(cle),
			valeur instanceof Integer ? new WDEntier((Integer) valeur) : new WDChaineU((String) valeur));
		assertTrue(nom + " " + valeur, WDAPIHF.hTrouve(fichier(nom)).getBoolean());
		return fichier(nom).getRubriqueSansCasseNiAccent(rubrique).getString();
	}

	private static String pref(String nom)
	{
		return GWDCPGlobalProcedure.fWD_getValue(new WDChaineU(nom)).getString();
	}

	private static boolean imageValide(String code)
	{
		final String chemin = new File(GWDPVDLC.vWD_gsImageFolder.getString(), code).getPath();
		return WDAPIDessin.dChargeImage(new WDChaineU(chemin)).getProp(EWDPropriete.PROP_VALIDE).getBoolean();
	}

	private static int nbArticlesNumero(int edition)
	{
		fichier("qry_article_count").getRubriqueSansCasseNiAccent("par_vdlc_id").setValeur(edition);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_article_count"));
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_article_count"));
		return fichier("qry_article_count").getRubriqueSansCasseNiAccent("nbarticle").getInt();
	}

	@Test
	public void premiereSynchroStockeArticlesLivresNumerosEtImages()
	{
		assertTrue(synchro());
		// 7 posts, 2 books; issue 103 (no title, numberpost 0) is incomplete and not saved
		assertEquals(7, nb("article"));
		assertEquals(2, nb("book"));
		assertEquals(2, nb("vdlc"));
		assertEquals("post-1001", lit("article", "post_id", 1001, "name"));
		assertEquals("Crédit et provinces", lit("article", "post_id", 1002, "title"));
		assertEquals("1", lit("article", "post_id", 1002, "restricted"));
		assertEquals("101", lit("article", "post_id", 1001, "edition_id"));
		// a blog post keeps no edition, whatever the feed says
		assertEquals("1", lit("article", "post_id", 2001, "blog"));
		assertEquals("0", lit("article", "post_id", 2001, "edition_id"));
		// font-size: is neutralised whether it occurs once or twice
		assertEquals("<p style=\"font_size:14px\">Les ports du sud s'ouvrent à de nouvelles routes.</p>", lit("article", "post_id", 1001, "content"));
		final String deux = lit("article", "post_id", 1003, "content");
		assertTrue(deux, deux.contains("font_size:12px") && deux.contains("font_size:18px") && !deux.contains("font-size:"));
		assertEquals("", lit("article", "post_id", 1003, "image_location"));
		assertEquals("1001_0.jpg", lit("article", "post_id", 1001, "image_location"));
		assertEquals("book-3001.jpg", lit("book", "name", "book-3001", "image_location"));
		assertEquals("Guide des affaires", lit("book", "name", "book-3001", "title"));
		// the restricted flag lands in the item the other files read
		assertEquals("1", lit("vdlc", "edition_id", 102, "restricted"));
		assertEquals("4", lit("vdlc", "edition_id", 102, "numberpost"));
		assertEquals("Printemps", lit("vdlc", "edition_id", 101, "subtitle"));
		assertEquals("202412", lit("vdlc", "edition_id", 101, "anneenumero"));
		assertTrue(pref("PREF_UPDATED"), pref("PREF_UPDATED").matches("20\\d{12}"));
		// queued images are fetched by the SYNCIMAGE threads, which delete their rows
		attendImages();
		assertEquals(0, nb("article_image"));
		for (final String code : new String[] { "1001_0.jpg", "1002_0.jpg", "2001_0.jpg", "2002_0.jpg", "book-3001.jpg", "book-3002.jpg" })
		{
			assertTrue(code, imageValide(code));
		}
	}

	@Test
	public void deuxiemeSynchroEnvoieMobilelastsyncSansDoublon()
	{
		assertTrue(synchro());
		attendImages();
		assertFalse(serveur.getRequetes().get(0).contains("mobilelastsync"));
		// an older last sync, so that the server sends part of its data again
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("PREF_UPDATED"), new WDChaineU("20240315000000"));
		assertTrue(synchro());
		final List<String> requetes = serveur.getRequetes();
		assertTrue(requetes.get(requetes.size() - 1).contains("&mobilelastsync=20240315000000&"));
		assertEquals(7, nb("article"));
		assertEquals(2, nb("book"));
		assertEquals(2, nb("vdlc"));
		// the images saved by the first sync are reused: nothing is queued again
		assertEquals(0, nb("article_image"));
		assertEquals("1011_0.jpg", lit("article", "post_id", 1011, "image_location"));
	}

	@Test
	public void syncVdlcChercheLesArticlesManquantsDuNumero()
	{
		assertTrue(synchro());
		assertEquals(2, nbArticlesNumero(102));
		final GWDFIIW_NEWDISPLAY_PHONE fenetre = new GWDFIIW_NEWDISPLAY_PHONE();
		assertTrue(fenetre.fWD_sync_VDLC(new WDChaineU("https://www.dispatch-app.example/mobile/?mobilerequest=updatevdlc&mobileemail=demo@dispatch-app.example&mobileid=T&mobilecode=DEMO&mobilepostid=102")).getBoolean());
		assertEquals(4, nbArticlesNumero(102));
		assertEquals("<p style=\"font_size:13px\">Les villes moyennes attirent les jeunes diplômés.</p>", lit("article", "post_id", 1013, "content"));
		// Sync_VDLC downloads the images at once
		assertTrue(imageValide("1014_0.jpg"));
		assertEquals("1014_0.jpg", lit("article", "post_id", 1014, "image_location"));
	}

	@Test
	public void syncImageTelechargeEtSupprimeLesLignesFaites()
	{
		for (final String[] ligne : new String[][] { { "a_0.jpg", IMAGES + "post-1001.jpg" }, { "b_0.jpg", IMAGES + "absente.jpg" } })
		{
			WDAPIHF.hRaz(fichier("article_image"));
			fichier("article_image").getRubriqueSansCasseNiAccent("code").setValeur(ligne[0]);
			fichier("article_image").getRubriqueSansCasseNiAccent("image_location").setValeur(ligne[1]);
			assertTrue(WDAPIHF.hAjoute(fichier("article_image")).getBoolean());
		}
		GWDCPGlobalProcedure.fWD_sync_image();
		assertTrue(imageValide("a_0.jpg"));
		// the failed download keeps its row for a later pass
		assertEquals(1, nb("article_image"));
		assertEquals(IMAGES + "absente.jpg", lit("article_image", "code", "b_0.jpg", "image_location"));
	}

	@Test
	public void isInternetConnectedDitSiLeServeurRepond()
	{
		assertTrue(GWDCPGlobalProcedure.fWD_isInternetConnected().getBoolean());
		serveur.stop();
		assertFalse(GWDCPGlobalProcedure.fWD_isInternetConnected().getBoolean());
	}

	@Test
	public void chaqueErreurRendFauxEtNAfficheLeDialogueQueSansRappel() throws IOException
	{
		final String[] corps = { "" };
		final HttpServer faux = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		faux.createContext("/", e -> {
			final byte[] b = corps[0].getBytes(StandardCharsets.UTF_8);
			e.sendResponseHeaders(200, b.length);
			try (OutputStream out = e.getResponseBody())
			{
				out.write(b);
			}
		});
		faux.start();
		try
		{
			final String[] adresses = { "http://127.0.0.1:1", "http://127.0.0.1:" + faux.getAddress().getPort() };
			// unreachable, 10 characters, XML that does not parse, a bad date
			final String[][] cas = { { "0", "" }, { "1", "<data/>   " }, { "1", "<data><errornum>0</errornum>" },
				{ "1", "<data><errornum>0</errornum><currentdate>20241399120000</currentdate></data>" } };
			for (final String[] c : cas)
			{
				System.setProperty("vdlc.server", adresses[Integer.parseInt(c[0])]);
				corps[0] = c[1];
				final int avant = dialogues();
				assertFalse(c[1], GWDCPGlobalProcedure.fWD_sync_value(new WDChaineU(SYNC)).getBoolean());
				assertEquals(c[1], avant + 1, dialogues());
				assertFalse(c[1], GWDCPGlobalProcedure.fWD_sync_value(new WDChaineU(SYNC), new WDChaineU(""), new WDChaineU(""),
					new WDChaineU("GlobalProcedure.MultiTask_VDLC")).getBoolean());
				assertEquals(c[1], avant + 1, dialogues());
			}
			assertEquals(0, nb("article"));
			assertEquals("", pref("PREF_UPDATED"));
		}
		finally
		{
			faux.stop(0);
		}
		// errornum 201: a pair the server refuses clears the registration
		System.setProperty("vdlc.server", serveur.getAdresse());
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_EMAIL"), new WDChaineU("lecteur@example.org"));
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_CODE"), new WDChaineU("ABC"));
		GWDPVDLC.vWD_gsEmailReg.setValeur("lecteur@example.org");
		GWDPVDLC.vWD_gsCodeReg.setValeur("ABC");
		final int avant = dialogues();
		assertFalse(synchro());
		assertEquals(avant + 1, dialogues());
		assertTrue(serveur.getRequetes().get(0).contains("mobileemail=lecteur@example.org&mobilecode=ABC"));
		assertEquals("", pref("REG_EMAIL"));
		assertEquals("", pref("REG_CODE"));
		assertEquals("", GWDPVDLC.vWD_gsEmailReg.getString());
		assertEquals(0, nb("article"));
	}

	@Test
	public void synchroAvecRappelTelechargeLesImagesTout()
	{
		assertTrue(GWDCPGlobalProcedure.fWD_sync_value(new WDChaineU(SYNC), new WDChaineU(""), new WDChaineU(""),
			new WDChaineU("GlobalProcedure.MultiTask_VDLC")).getBoolean());
		// with a callback nothing is queued: the images are already there
		assertEquals(0, nb("article_image"));
		assertTrue(imageValide("1002_0.jpg"));
		assertTrue(imageValide("book-3002.jpg"));
	}

	/** How many error dialogs the app has shown so far (WDAPIDialogue.erreur logs each one). */
	private static int dialogues()
	{
		return (int) ShadowLog.getLogsForTag("WL").stream().filter(l -> l.throwable == null).count();
	}
}
