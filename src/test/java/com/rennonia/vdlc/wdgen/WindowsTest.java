/*
 * Robolectric tests that drive the app's generated windows from launch: the splash and main
 * window, each tab pane's looper, the reading window with its swiped pages and back button, a
 * reading window that closes itself, and a first sync that cannot reach the server. The project
 * object GWDPVDLC.ms_Project is the shared state, and the helpers read the main and reading
 * windows from it after each action rather than keeping them. Every user action is followed by
 * main-looper work: idle() in volet and glisse, or suivante in lit, which takes the activity a
 * tapped row started. page then checks which page is shown and returns its text.
 */
package com.rennonia.vdlc.wdgen;

import static com.rennonia.vdlc.wdgen.StartHost.attendImages;
import static com.rennonia.vdlc.wdgen.StartHost.demarreApp;
import static com.rennonia.vdlc.wdgen.StartHost.suivante;
import static com.rennonia.vdlc.wdgen.StartHost.textes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** The app's windows as a user meets them, synced from the news server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest
{
	/**
	 * getRequetes on this rule is read in lectureDepuisChaqueVoletPuisRetour to prove that opening
	 * a whole issue sent an update request.
	 */
	@Rule
	public final StartHost.Serveur serveur = new StartHost.Serveur();

	@After
	public void arrete()
	{
		// As an @After method this runs even when an assertion ends a test early, so attendImages
		// is reached after every test.
		attendImages();
	}

	private static GWDFWIN_NEWMAIN_PHONE principale()
	{
		return GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE;
	}

	private static WDZoneRepetee.Cellule cellule(WDZoneRepetee zone, int ligne, String nom)
	{
		// Rows are numbered from 1, and a cell is found by its control name, e.g. row 2's
		// "IMG_LOCK" in the current-issue looper.
		return zone.get(new WDEntier(ligne)).get(nom);
	}

	/** Taps pane n of the main window's tab control. */
	private static void volet(int n)
	{
		principale().mWD_TAB_VDLC.getEtiquette(n).performClick();
		// Idling the main looper runs whatever the tap posted, so the pane is filled before any
		// test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row n of a looper; returns the reading window it opened. */
	private static GWDFWIN_NEWDISPLAY_PHONE lit(WDZoneRepetee zone, int n)
	{
		zone.getVueLigne(n).performClick();
		final Activity a = suivante();
		// The reading window must have opened and stayed open; a window that finishes at once, as
		// in typeInconnuFermeLaFenetreQuiNEstPlusOuverte, fails here.
		assertTrue(a instanceof GWDFWIN_NEWDISPLAY_PHONE.WDActiviteFenetre);
		assertFalse(a.isFinishing());
		return GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE;
	}

	/** The reading window's pages (count and shown position) and the text of the shown page. */
	private static String page(GWDFWIN_NEWDISPLAY_PHONE fenetre, int pages, int position)
	{
		assertEquals(pages, fenetre.mWD_FI_MAIN.getPages().size());
		assertEquals(position, fenetre.mWD_FI_MAIN.getPosition());
		// Positions count from 1 but the page list from 0, so position 2 reads index 1.
		final GWDFIIW_NEWDISPLAY_PHONE page = (GWDFIIW_NEWDISPLAY_PHONE) fenetre.mWD_FI_MAIN.getPages().get(position - 1);
		final View vue = page.mWD_HTM_CONTENT_DETAIL.getVue();
		// Checking the parent's visibility makes sure the text returned is from the page on screen
		// and not a hidden one.
		assertEquals(View.VISIBLE, ((View) vue.getParent()).getVisibility());
		return ((TextView) vue).getText().toString();
	}

	/** A sideways fling over the reading window's pages: dx < 0 right to left, dx > 0 left to right. */
	private static void glisse(GWDFWIN_NEWDISPLAY_PHONE fenetre, float dx)
	{
		final View pages = fenetre.mWD_FI_MAIN.getVue();
		// The gesture starts at the centre: with dx = 200 the move reaches x + 100 at 20 ms and
		// the lift x + 200 at 40 ms, a 200 px fling in 40 ms.
		final float x = pages.getWidth() / 2f, y = pages.getHeight() / 2f;
		pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x + dx, y, 0));
		// The page change is allowed to settle before page() reads the position.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void demarrageSplashPuisNumeroCourant()
	{
		final Activity lanceur = Robolectric.buildActivity(GWDPVDLC.WDLanceur.class).setup().get();
		assertTrue(textes(lanceur.getWindow().getDecorView()).containsAll(List.of("Vent de Chine", "Version 2.3.2.0", "Chargement…")));
		final Activity main = suivante();
		// Once the main window has started, the launcher activity is finishing.
		assertTrue(lanceur.isFinishing());
		assertTrue(main instanceof GWDFWIN_NEWMAIN_PHONE.WDActiviteFenetre);
		// pane 1: the newest issue (numero 13, edition 102) and its two synced posts, the lock on the restricted one
		final WDZoneRepetee courant = principale().mWD_TAB_VDLC.mWD_LOOP_CURRENT;
		// Pane 1's tab label shows the issue number ("13"), while STC_ID_VDLC holds the edition
		// ("102").
		assertEquals("13", principale().mWD_TAB_VDLC.getEtiquette(1).getText().toString());
		assertEquals("102", principale().mWD_STC_ID_VDLC.getString());
		assertEquals(2, courant.nombreLignes());
		assertTrue(textes(main.getWindow().getDecorView()).containsAll(List.of("Editorial", "Les routes du rail", "Industrie", "Batteries")));
		assertEquals(View.GONE, cellule(courant, 1, "IMG_LOCK").getVue().getVisibility());
		assertEquals(View.VISIBLE, cellule(courant, 2, "IMG_LOCK").getVue().getVisibility());
		assertNotNull(((ImageView) cellule(courant, 2, "IMG_LOCK").getVue()).getDrawable());
	}

	@Test
	public void voletsCollectionBlogLivres()
	{
		demarreApp();
		// The images must be on disk before the blog pane is built, or the delete of 2002_0.jpg
		// below would find no file and its assertTrue would fail.
		attendImages();
		final View tab = principale().mWD_TAB_VDLC.getVue();
		volet(2);
		assertEquals("2", principale().mWD_TAB_VDLC.getString());
		// Expected texts in view order: the four tab labels, then the two issue rows, whose number
		// and season are split by CR LF.
		assertEquals(List.of("13", "Collection", "Blog", "Livres", "", "13\r\nAvril", "Les routes du rail", "", "12\r\nPrintemps", "Le printemps des ports"), textes(tab));
		// the blog, newest first: a row whose image file is missing hides the image and widens its text
		assertTrue(new File(GWDPVDLC.vWD_gsImageFolder.getString(), "2002_0.jpg").delete());
		volet(3);
		final WDZoneRepetee blog = principale().mWD_TAB_VDLC.mWD_LOOP_BLOG;
		assertEquals("Carnet de Canton", cellule(blog, 1, "STC_TITLE_BLOG").getString());
		assertEquals(View.GONE, cellule(blog, 1, "IMG_BLOG").getVue().getVisibility());
		// Without its image, row 1's text widens from 182 dp (row 2) to 298 dp, taking the 116 dp
		// the image had.
		assertEquals(WDChamp.dp(298), cellule(blog, 1, "STC_CONTENT_BLOG").getVue().getLayoutParams().width);
		assertEquals(View.VISIBLE, cellule(blog, 2, "IMG_BLOG").getVue().getVisibility());
		assertEquals(WDChamp.dp(182), cellule(blog, 2, "STC_CONTENT_BLOG").getVue().getLayoutParams().width);
		// the books: each title is as high as its text (+5), the description fills the rest beside the image
		volet(4);
		final WDZoneRepetee livres = principale().mWD_TAB_VDLC.mWD_LOOP_BOOK;
		assertEquals(2, livres.nombreLignes());
		for (int i = 1; i <= 2; i++)
		{
			final View titre = cellule(livres, i, "STC_TITLE_BOOK").getVue();
			// The title view is measured at an exact width of 181 dp with unbounded height, which
			// gives its text's natural height.
			titre.measure(View.MeasureSpec.makeMeasureSpec(WDChamp.dp(181), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
			final int h = cellule(livres, i, "STC_TITLE_BOOK").getHauteur().getInt();
			// The expected height in dp is the measured pixels over density, rounded up, plus 5:
			// at density 2, 120 px gives 60 + 5 = 65. A delta of 1 allows for rounding.
			assertEquals(Math.ceil(titre.getMeasuredHeight() / WDChamp.densite()) + 5, h, 1);
			assertEquals(WDChamp.dp(h), titre.getLayoutParams().height);
			// The description starts 3 below the title and always ends at 8 + 187 = 195: with h =
			// 65 it starts at 76 and is 119 high.
			assertEquals(8 + h + 3, cellule(livres, i, "STC_CONTENT_BOOK").getLigne().getInt());
			assertEquals(187 - h - 3, cellule(livres, i, "STC_CONTENT_BOOK").getHauteur().getInt());
		}
	}

	@Test
	public void lectureDepuisChaqueVoletPuisRetour()
	{
		demarreApp();
		attendImages();
		// a restricted post of the current issue: its page among the issue's, its description and the subscribe box
		GWDFWIN_NEWDISPLAY_PHONE lecture = lit(principale().mWD_TAB_VDLC.mWD_LOOP_CURRENT, 2);
		String texte = page(lecture, 2, 2);
		assertTrue(texte, texte.contains("Industrie : Batteries") && texte.contains("La filière des batteries se consolide.") && texte.contains("abonnez-vous"));
		// For a restricted post, only the description and the subscribe invitation show, not the
		// reserved body.
		assertFalse(texte.contains("Dossier réservé"));
		final GWDFIIW_NEWDISPLAY_PHONE premiere = (GWDFIIW_NEWDISPLAY_PHONE) lecture.mWD_FI_MAIN.getPages().get(0);
		// The first page's HTML embeds its image as a file URL built from vWD_gsImage, and the
		// rendered text holds exactly one ImageSpan for it.
		assertTrue(premiere.mWD_HTM_CONTENT_DETAIL.getString().contains("<img src='file://" + premiere.vWD_gsImage.getString() + "'"));
		final Spanned html = (Spanned) ((TextView) premiere.mWD_HTM_CONTENT_DETAIL.getVue()).getText();
		assertEquals(1, html.getSpans(0, html.length(), ImageSpan.class).length);
		assertTrue(html.toString().contains("Le fret ferroviaire accélère vers l'ouest."));
		// a swipe left to right shows the first post, right to left the second again, and not past the last
		glisse(lecture, 200);
		assertTrue(page(lecture, 2, 1).contains("Editorial : Les routes du rail"));
		glisse(lecture, -200);
		glisse(lecture, -200);
		assertTrue(page(lecture, 2, 2).contains("Industrie : Batteries"));
		// the action bar's left button goes back
		final Activity activite = lecture.getActivite();
		// android.R.id.home is the action bar's up button, and clicking it must finish the reading
		// window.
		shadowOf(activite).clickMenuItem(android.R.id.home);
		assertTrue(activite.isFinishing());
		// a whole issue: its missing posts are fetched first, then all four show on one page
		volet(2);
		lecture = lit(principale().mWD_TAB_VDLC.mWD_LOOP_VDLC, 1);
		// The update request in the server's log proves the missing posts were fetched before the
		// issue was shown.
		assertTrue(serveur.getRequetes().toString().contains("mobilerequest=updatevdlc&"));
		texte = page(lecture, 1, 1);
		for (final String titre : new String[] { "Courrier Asie Hebdo 13", "Les routes du rail", "Batteries", "Villes moyennes", "Sommet régional", "01/04/2024", "Pour lire le numéro entier" })
		{
			assertTrue(titre, texte.contains(titre));
		}
		volet(3);
		assertTrue(page(lit(principale().mWD_TAB_VDLC.mWD_LOOP_BLOG, 2), 2, 2).contains("Notes d'un correspondant, semaine 10."));
		volet(4);
		texte = page(lit(principale().mWD_TAB_VDLC.mWD_LOOP_BOOK, 2), 2, 2);
		assertTrue(texte, texte.contains("Atlas des provinces") && texte.contains("Trente et une fiches."));
	}

	@Test
	public void typeInconnuFermeLaFenetreQuiNEstPlusOuverte()
	{
		demarreApp();
		// The display type is set before opening, and the window finishes itself for this value.
		GWDPVDLC.vWD_gnTypeDisplay.setValeur(9);
		// The window is opened directly, with parameter 1, without tapping a looper row.
		WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE, new WDObjet[] { new WDEntier(1) });
		assertTrue(suivante().isFinishing());
		try
		{
			// After the window has closed, asking the project for it throws an
			// IllegalStateException whose message names the window.
			GWDPVDLC.ms_Project.getWIN_NEWDISPLAY_PHONE();
			fail("the reading window is not open");
		}
		catch (final IllegalStateException e)
		{
			assertTrue(e.getMessage().contains("WIN_NEWDISPLAY_PHONE"));
		}
	}

	@Test
	public void premiereSynchroImpossibleErreurEtFermeture()
	{
		// WDAPIHttp.adresse sends every request to this base, so the first sync cannot get an
		// answer.
		System.setProperty("vdlc.server", "http://127.0.0.1:9");
		final Activity main = demarreApp();
		assertTrue(main.isFinishing());
		// The message is read from the latest alert dialog, which WDAPIDialogue.erreur shows on
		// the current activity.
		assertEquals("Erreur sur l'acces au serveur web", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
