/*
 * Drives one full app start under Robolectric, for start and for the other test classes, which
 * reuse its static helpers and the Serveur rule. The rule has to run first, because it sets the
 * app context and the vdlc.server property before anything starts. lancer calls demarreApp, which
 * builds the launcher and then calls suivante to build the activity the launcher asked for. lancer
 * then pumps the main looper until ThreadManager reports no active thread, and textes and
 * attendImages serve the checks made afterwards.
 */
package com.rennonia.vdlc.wdgen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.thread.ThreadManager;
import newsserver.NewsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start: the device and the server are stand-ins. It starts the
 * news server stand-in, launches the app through its launcher with vdlc.server pointing at it,
 * builds each activity the app starts, lets the sync finish, then writes a PNG of the window and
 * prints its visible texts. Not a test: run it by name (README). The tests share its pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost
{
	@Rule
	public final Serveur serveur = new Serveur();

	@Test
	public void start() throws Exception
	{
		final Activity fenetre = lancer();
		final View vue = fenetre.getWindow().getDecorView();
		// The size comes from the decor view as laid out by setup; a zero width or height would
		// make createBitmap throw.
		final Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try (FileOutputStream png = new FileOutputStream("target/main-window.png"))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Window: " + fenetre.getTitle());
		for (final String texte : textes(vue))
		{
			// Empty strings are dropped, and the rest are trimmed before printing.
			if (vue.isShown() && texte.length() > 0)
			{
				System.out.println(texte.trim());
			}
		}
	}

	/** The news server stand-in for one test, with vdlc.server pointing at it and the app's context set. */
	static final class Serveur extends ExternalResource
	{
		private NewsServer serveur;

		@Override
		protected void before() throws Throwable
		{
			WDAppManager.setContext(RuntimeEnvironment.getApplication());
			// Port 0 lets the server pick a free port, which getAdresse reads back.
			serveur = NewsServer.start(0);
			System.setProperty("vdlc.server", serveur.getAdresse());
		}

		@Override
		protected void after()
		{
			serveur.stop();
			// Cleared so that a later test never sees the address of a stopped server.
			System.clearProperty("vdlc.server");
		}

		String getAdresse()
		{
			return serveur.getAdresse();
		}

		List<String> getRequetes()
		{
			return serveur.getRequetes();
		}

		void stop()
		{
			serveur.stop();
		}
	}

	/** Launches the app as Android would and returns the window it opened, once its work is done. */
	static Activity lancer() throws InterruptedException
	{
		final Activity fenetre = demarreApp();
		// At most 300 rounds of 100 ms, about 30 s; each round idles the main looper so that work
		// the threads post to it runs and they can finish.
		for (int i = 0; i < 300 && ThreadManager.hasActiveThread(); i++)
		{
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		// One last pass runs whatever the last thread posted just before it ended.
		ShadowLooper.idleMainLooper();
		return fenetre;
	}

	/** Starts the app through its launcher; returns the main window's activity. */
	static Activity demarreApp()
	{
		// setup takes the launcher through create, start and resume; the activity it starts is
		// only recorded, so suivante has to build it.
		Robolectric.buildActivity(GWDPVDLC.WDLanceur.class).setup();
		return suivante();
	}

	/** Builds the activity the app started last, as the device would. */
	static Activity suivante()
	{
		ShadowLooper.idleMainLooper();
		// Takes the oldest recorded start out of the queue, so each call consumes one intent.
		final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try
		{
			// The intent is passed on so that the built activity sees the extras the app put in
			// it.
			final Activity activite = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			ShadowLooper.idleMainLooper();
			return activite;
		}
		catch (final ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The texts of the visible text views of a view tree, in order. */
	static List<String> textes(View vue)
	{
		final List<String> liste = new ArrayList<String>();
		// A GONE or INVISIBLE view drops its whole subtree: for a layout holding TextView "A" and
		// a GONE TextView "B", the result is ["A"].
		if (vue.getVisibility() == View.VISIBLE)
		{
			if (vue instanceof TextView)
			{
				liste.add(((TextView) vue).getText().toString());
			}
			for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
			{
				liste.addAll(textes(((ViewGroup) vue).getChildAt(i)));
			}
		}
		return liste;
	}

	/** Waits (at most 30 s) for the SYNCIMAGE threads to end. */
	static void attendImages()
	{
		// Waits on any active ThreadManager thread, not only image ones, and unlike lancer it
		// never idles the main looper; an interrupt ends the wait early.
		for (int i = 0; i < 300 && ThreadManager.hasActiveThread(); i++)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (final InterruptedException e)
			{
				return;
			}
		}
	}
}
