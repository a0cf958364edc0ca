/*
 * Drives the menu, settings and about windows through real Android views under Robolectric,
 * starting from the launcher and the main activity. vues collects the visible views of a class
 * depth-first. touche taps a text by climbing to the view that handles clicks. menu opens the
 * sliding menu, checks its six images and taps one entry. suivante builds each activity the app
 * starts and checks its class, so every test meets the screens in the order a user does.
 */
package com.rennonia.vdlc.wdgen;

import static com.rennonia.vdlc.wdgen.StartHost.textes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The menu, settings and about windows, reached as a user reaches them from the main window. */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsAboutTest
{
	@Rule
	public final StartHost.Serveur serveur = new StartHost.Serveur();
	private Activity main;
	private GWDFWIN_NEWMAIN_PHONE fenMain;

	@Before
	public void demarre()
	{
		// Setting up the launcher makes the app start the main window's activity, which suivante
		// then builds.
		Robolectric.buildActivity(GWDPVDLC.WDLanceur.class).setup();
		main = suivante(GWDFWIN_NEWMAIN_PHONE.WDActiviteFenetre.class);
		fenMain = GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE;
	}

	/** Builds the activity the app started last (StartHost.suivante), which must be of that class. */
	private static Activity suivante(Class<? extends Activity> attendue)
	{
		final Activity a = StartHost.suivante();
		assertEquals(attendue.getName(), a.getClass().getName());
		return a;
	}

	private static <T extends View> List<T> vues(View v, Class<T> classe, List<T> liste)
	{
		// An invisible view is skipped together with its whole subtree, so hidden controls are
		// never tapped or counted.
		if (v.getVisibility() != View.VISIBLE)
		{
			return liste;
		}
		if (classe.isInstance(v))
		{
			liste.add(classe.cast(v));
		}
		// Children are visited in order after their parent, so get(0) is the first match from the
		// top of the tree.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			vues(((ViewGroup) v).getChildAt(i), classe, liste);
		}
		return liste;
	}

	/** Taps the view showing this text (or the first ancestor that takes taps). */
	private static void touche(View racine, String texte)
	{
		for (final TextView t : vues(racine, TextView.class, new ArrayList<TextView>()))
		{
			if (t.getText().toString().equals(texte))
			{
				View v = t;
				// Climbs from the text to the first ancestor with a click listener, such as a menu
				// row around its label.
				while (!v.hasOnClickListeners())
				{
					v = (View) v.getParent();
				}
				v.performClick();
				// Runs the main looper's pending work so that the click's effects are done before
				// the test goes on.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no view shows " + texte);
	}

	/** The image of the action bar's left button. */
	private static Drawable boutonGauche(Activity activite)
	{
		return vues(activite.getWindow().getDecorView(), Toolbar.class, new ArrayList<Toolbar>()).get(0).getNavigationIcon();
	}

	/** The action bar's left button opens the sliding menu, then an entry is tapped. */
	private void menu(String entree)
	{
		// The home item is the action bar's left button.
		shadowOf(main).clickMenuItem(android.R.id.home);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fenMain.getSlidingMenu().isOuvert());
		final List<ImageView> images = vues(fenMain.getSlidingMenu().getVue(), ImageView.class, new ArrayList<ImageView>());
		// Six image views, one per row, each with a loaded drawable.
		assertEquals(6, images.size());
		for (final ImageView image : images)
		{
			assertNotNull("menu image not found", image.getDrawable());
		}
		touche(fenMain.getSlidingMenu().getVue(), entree);
		assertFalse(fenMain.getSlidingMenu().isOuvert());
	}

	@Test
	public void menuSelectsPanesAndOpensWindows()
	{
		// The left button shows the menu's art (white on the bar), not the back arrow; it closes the menu it opened.
		assertEquals(0xFFFFFFFF, ((BitmapDrawable) boutonGauche(main)).getBitmap().getPixel(12, 12));
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(fenMain.getSlidingMenu().isOuvert());
		shadowOf(main).clickMenuItem(android.R.id.home);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(fenMain.getSlidingMenu().isOuvert());
		final String[] panes = {"Accueil", "Collection", "Blog", "Livres"};
		// The loop taps Livres first and ends on Accueil; after each tap the tab's value is the
		// row number, so Blog gives 3.
		for (int i = panes.length; i >= 1; i--)
		{
			menu(panes[i - 1]);
			assertEquals(i, fenMain.mWD_TAB_VDLC.getInt());
		}
		// Books pane reloaded from the synced books.
		assertEquals(2, fenMain.mWD_TAB_VDLC.mWD_LOOP_BOOK.nombreLignes());
		menu("Configuration");
		// The settings activity is finished without saving before the about entry is tried.
		suivante(GWDFWIN_NEWSETTING_PHONE.WDActiviteFenetre.class).finish();
		menu("\u00C0 propos");
		final Activity about = suivante(GWDFFEN_ABOUT.WDActiviteFenetre.class);
		final List<String> textes = textes(about.getWindow().getDecorView());
		assertTrue(textes.toString(), textes.contains("Vent de Chine"));
		assertTrue(textes.toString(), textes.contains("Version 2.3.2.0"));
		assertTrue(textes.toString(), textes.contains("VDLC"));
		final List<ImageView> logo = vues(about.getWindow().getDecorView(), ImageView.class, new ArrayList<ImageView>());
		// The about window's first image view is the logo, with its drawable loaded.
		assertTrue(logo.size() > 0 && logo.get(0).getDrawable() != null);
		// Not the bitmap art of the main window's menu button.
		assertFalse(boutonGauche(about) instanceof BitmapDrawable);
		shadowOf(about).clickMenuItem(android.R.id.home);
		// The left button finishes the about activity.
		assertTrue(about.isFinishing());
	}

	@Test
	public void savedPairIsSentThenClearedByRefusal()
	{
		menu("Configuration");
		final Activity reglages = suivante(GWDFWIN_NEWSETTING_PHONE.WDActiviteFenetre.class);
		final List<EditText> champs = vues(reglages.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>());
		// The email field starts empty in a fresh run.
		assertEquals("", champs.get(0).getText().toString());
		champs.get(0).setText("lecteur@exemple.org");
		champs.get(1).setText("X42");
		// Save stores both values and closes the window.
		touche(reglages.getWindow().getDecorView(), "Enregistrer");
		assertTrue(reglages.isFinishing());
		assertEquals("lecteur@exemple.org", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_EMAIL")).getString());
		assertEquals("X42", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_CODE")).getString());

		// The sync with the saved pair is refused, so fWD_update_sync returns false.
		assertFalse(fenMain.fWD_update_sync(new WDBooleen(true)).getBoolean());
		final List<String> requetes = serveur.getRequetes();
		// The last request the test server received carries the saved email and code as
		// parameters.
		assertTrue(requetes.get(requetes.size() - 1), requetes.get(requetes.size() - 1).contains("&mobileemail=lecteur@exemple.org&mobilecode=X42&"));
		// errornum 201: the registration is cleared, stored and in the globals.
		assertEquals("", GWDPVDLC.vWD_gsEmailReg.getString());
		assertEquals("", GWDPVDLC.vWD_gsCodeReg.getString());
		assertEquals("", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_EMAIL")).getString());
		assertEquals("", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_CODE")).getString());
	}

	@Test
	public void cancelKeepsThePair()
	{
		// Both the stored keys and the globals are set, since the settings window fills its fields
		// from the globals.
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_EMAIL"), new WDChaineU("ancien@exemple.org"));
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_CODE"), new WDChaineU("A1"));
		GWDPVDLC.vWD_gsEmailReg.setValeur("ancien@exemple.org");
		GWDPVDLC.vWD_gsCodeReg.setValeur("A1");
		menu("Configuration");
		final Activity reglages = suivante(GWDFWIN_NEWSETTING_PHONE.WDActiviteFenetre.class);
		final List<EditText> champs = vues(reglages.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>());
		assertEquals("ancien@exemple.org", champs.get(0).getText().toString());
		assertEquals("A1", champs.get(1).getText().toString());
		champs.get(0).setText("autre@exemple.org");
		champs.get(1).setText("B2");
		// Cancel discards the edited values, so the old pair stays in the globals and in the
		// stored keys.
		touche(reglages.getWindow().getDecorView(), "Annuler");
		assertTrue(reglages.isFinishing());
		assertEquals("ancien@exemple.org", GWDPVDLC.vWD_gsEmailReg.getString());
		assertEquals("A1", GWDPVDLC.vWD_gsCodeReg.getString());
		assertEquals("ancien@exemple.org", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_EMAIL")).getString());
		assertEquals("A1", GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_CODE")).getString());
	}
}
