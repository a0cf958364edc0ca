package com.rennonia.vdlc.wdgen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import fr.pcsoft.wdjava.thread.ThreadManager;
import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start: the device and the server are stand-ins. It starts the
 * news server stand-in, launches the app through its launcher with vdlc.server pointing at it,
 * builds each activity the app starts, lets the sync finish, then writes a PNG of the window and
 * prints its visible texts. Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost
{
	@Test
	public void start() throws Exception
	{
		final NewsServer serveur = NewsServer.start(0);
		System.setProperty("vdlc.server", serveur.getAdresse());
		try
		{
			final Activity fenetre = lancer();
			final View vue = fenetre.getWindow().getDecorView();
			final Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
			vue.draw(new Canvas(image));
			try (FileOutputStream png = new FileOutputStream("target/main-window.png"))
			{
				image.compress(Bitmap.CompressFormat.PNG, 100, png);
			}
			System.out.println("Window: " + fenetre.getTitle());
			imprimerTextes(vue);
		}
		finally
		{
			serveur.stop();
			System.clearProperty("vdlc.server");
		}
	}

	/** Launches the app as Android would and returns the window it opened, once its work is done. */
	static Activity lancer() throws InterruptedException
	{
		final Activity lanceur = Robolectric.buildActivity(GWDPVDLC.WDLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		final Activity fenetre = construire(lanceur);
		for (int i = 0; i < 300 && ThreadManager.hasActiveThread(); i++)
		{
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
		return fenetre;
	}

	/** Builds the activity that the given one started, as the device would. */
	static Activity construire(Activity parent)
	{
		final Intent intent = shadowOf(parent).getNextStartedActivity();
		try
		{
			final Activity activite = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			ShadowLooper.idleMainLooper();
			return activite;
		}
		catch (final ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static void imprimerTextes(View vue)
	{
		if (!vue.isShown())
		{
			return;
		}
		if (vue instanceof TextView && ((TextView) vue).getText().length() > 0)
		{
			System.out.println(((TextView) vue).getText().toString().trim());
		}
		if (vue instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				imprimerTextes(((ViewGroup) vue).getChildAt(i));
			}
		}
	}
}
