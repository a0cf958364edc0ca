/*
 * Exercises ThreadManager and the WDAPIThread calls the app makes: a named image thread, a toast
 * from a worker, semaphores, locks, events, the project closing with its last window, and the main
 * window's background sync. The single-thread executor autre plays the second thread in every
 * blocking exchange. Each Future.get is bounded, so a hang fails the test instead of stalling it.
 * A per-test HttpServer answers when a test needs its own responses; tearDown stops it and
 * interrupts any task autre is still running.
 */
package com.rennonia.vdlc.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.view.Gravity;

import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.thread.Event;
import fr.pcsoft.wdjava.thread.LimitedSemaphore;
import fr.pcsoft.wdjava.thread.Semaphore;
import fr.pcsoft.wdjava.thread.ThreadManager;
import fr.pcsoft.wdjava.thread.WLThread;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sync's threads and the thread services, through ThreadManager as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ThreadServicesTest
{
	@Rule
	public final StartHost.Serveur news = new StartHost.Serveur();
	/**
	 * One thread, so tasks run in submission order; shutdownNow in tearDown interrupts a task that
	 * is still waiting.
	 */
	private final ExecutorService autre = Executors.newSingleThreadExecutor();
	private HttpServer serveur;

	@Before
	public void setUp()
	{
		GWDPVDLC.ms_Project.initProjet();
	}

	@After
	public void tearDown()
	{
		autre.shutdownNow();
		if (serveur != null)
		{
			serveur.stop(0);
		}
	}

	@Test
	public void namedThreadRunsTheImageDownloadOnceThenLeaves() throws Exception
	{
		// demande opens when the request arrives; reponse holds the handler until the test has
		// checked the running thread.
		final CountDownLatch demande = new CountDownLatch(1);
		final CountDownLatch reponse = new CountDownLatch(1);
		final AtomicInteger requetes = new AtomicInteger();
		final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A 4x4 JPEG serves as the downloaded image.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/", echange -> {
			requetes.incrementAndGet();
			demande.countDown();
			try
			{
				reponse.await(10, TimeUnit.SECONDS);
			}
			catch (final InterruptedException e)
			{
				return;
			}
			echange.sendResponseHeaders(200, jpeg.size());
			try (OutputStream out = echange.getResponseBody())
			{
				out.write(jpeg.toByteArray());
			}
		});
		serveur.start();
		// The download reaches this server rather than the row's image host, as the request count
		// below shows.
		System.setProperty("vdlc.server", "http://127.0.0.1:" + serveur.getAddress().getPort());
		final WDFichierHF images = WDAPIHF.getFichierSansCasseNiAccent("article_image");
		WDAPIHF.hRaz(images);
		images.getRubriqueSansCasseNiAccent("code").setValeur("42_0.jpg");
		images.getRubriqueSansCasseNiAccent("image_location").setValeur("https://img.example/42.jpg");
		assertTrue(WDAPIHF.hAjoute(images).getBoolean());
		// The row's id, read from the buffer after hAjoute, is the parameter Sync_threadimage
		// receives.
		final WDObjet id = new WDChaineU(images.getRubriqueSansCasseNiAccent("id").getString());

		WDAPIThread.threadExecute("SYNCIMAGE_42", 0, new WDChaineU("GlobalProcedure.Sync_threadimage"), new WDObjet[] { id });
		// Once the request is in, the thread is mid-download and stays so until reponse opens.
		assertTrue(demande.await(10, TimeUnit.SECONDS));
		// While it runs the name is taken: the callers' test (threadEtat != 0) starts nothing more.
		assertEquals(0, WDAPIThread.threadEtat("SYNCIMAGE_42").getInt());
		try
		{
			// The same name in another case: names are matched without case, so this start is
			// refused.
			WDAPIThread.threadExecute("syncimage_42", 0, new WDChaineU("GlobalProcedure.Sync_threadimage"), new WDObjet[] { id });
			fail("a second thread of the same name started");
		}
		catch (final IllegalArgumentException attendu)
		{
		}
		// Looked up while the thread is still running.
		final WLThread thread = ThreadManager.getThread("SYNCIMAGE_42");
		reponse.countDown();
		thread.join(10000);

		assertNotEquals(0, WDAPIThread.threadEtat("SYNCIMAGE_42").getInt());
		// One request proves that the refused start never ran a download.
		assertEquals(1, requetes.get());
		assertTrue(new File(GWDPVDLC.vWD_gsImageFolder.getString(), "42_0.jpg").length() > 0);
		WDAPIHF.hLitRecherchePremier(images, WDAPIHF.getRubriqueSansCasseNiAccent("id"), id);
		// A finished download deletes its row.
		assertFalse(WDAPIHF.hTrouve(images).getBoolean());
	}

	@Test
	public void toastFromAThreadShowsOnTheMainThreadAtTheBottomCentre() throws Exception
	{
		// IsInternetConnected toasts first; the stand-in answers its request.
		serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/", echange -> {
			// -1 means a response with no body; the request only needs an answer.
			echange.sendResponseHeaders(200, -1);
			echange.close();
		});
		serveur.start();
		System.setProperty("vdlc.server", "http://127.0.0.1:" + serveur.getAddress().getPort());
		// The last argument is the start delay, 0 here, and no parameters are passed.
		final WLThread thread = ThreadManager.startThreadByName("NET", "GlobalProcedure.IsInternetConnected", null, 0, Thread.NORM_PRIORITY, 0);
		assertTrue(thread.waitFor(10000));
		// The thread has ended, but its toast is only posted to the main looper and not yet shown.
		assertNull(ShadowToast.getLatestToast());

		// Running the main looper shows the toast.
		ShadowLooper.idleMainLooper();
		assertEquals("Check Internet access...", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
	}

	@Test
	public void semaphoresAndLocksCountPermitsWithTimeouts() throws Exception
	{
		// One permit here: the first acquire(0) gets it, and the other thread's acquire(200) times
		// out.
		final Semaphore semaphore = ThreadManager.createSemaphore("SEM", 1, 0);
		try
		{
			assertTrue(semaphore.acquire(0));
			final long debut = System.currentTimeMillis();
			assertFalse(autre.submit(() -> semaphore.acquire(200)).get(5, TimeUnit.SECONDS));
			// 190 rather than 200 leaves room for clock granularity.
			assertTrue(System.currentTimeMillis() - debut >= 190);

			// Wake-ups that free no permit: the waiter still gives up when its time is out.
			final Future<Boolean> attente = autre.submit(() -> semaphore.acquire(300));
			for (int i = 0; i < 20; i++)
			{
				// Holding the semaphore's own monitor, notifyAll wakes any wait inside acquire
				// every 25 ms for about 500 ms; the waiter must go back to waiting and still fail
				// at 300 ms.
				synchronized (semaphore)
				{
					semaphore.notifyAll();
				}
				Thread.sleep(25);
			}
			assertFalse(attente.get(5, TimeUnit.SECONDS));

			final Future<Boolean> prise = autre.submit(() -> semaphore.acquire(5000));
			// The released permit reaches the waiter well within its 5000 ms.
			semaphore.release(1);
			assertTrue(prise.get(5, TimeUnit.SECONDS));
		}
		finally
		{
			// Removed even on failure, so that the name does not stay taken.
			ThreadManager.removeSemaphore("SEM");
		}

		final LimitedSemaphore verrou = ThreadManager.getOrCreateLock("VERROU");
		// Lock names are found without case.
		assertSame(verrou, ThreadManager.findLock("verrou", false));
		assertTrue(verrou.acquire(0));
		assertFalse(autre.submit(() -> verrou.acquire(50)).get(5, TimeUnit.SECONDS));
		verrou.release(1);
		try
		{
			// Releasing a lock that nobody holds throws IllegalStateException.
			verrou.release(1);
			fail("a free lock was released");
		}
		catch (final IllegalStateException attendu)
		{
		}
	}

	@Test
	public void eventSetByOneThreadWakesAnother() throws Exception
	{
		final Event evenement = ThreadManager.createEvent("EVT", false, false);
		try
		{
			final Future<Boolean> attente = autre.submit(() -> evenement.waitFor(5000));
			// Gives the waiter time to block before the event is set.
			Thread.sleep(50);
			// Found under its lower-case name, it is the same event.
			ThreadManager.findEvent("evt", false, false).set();
			assertTrue(attente.get(5, TimeUnit.SECONDS));
			// Automatic: the wait consumed it.
			assertFalse(evenement.waitFor(0));
		}
		finally
		{
			ThreadManager.releaseEvent("EVT");
		}

		// Created on demand: set from the start, automatic as asked.
		final Event cree = ThreadManager.findEvent("EVT_AUTO", true, false);
		assertTrue(cree.waitFor(0));
		assertFalse(cree.waitFor(0));
		// Released: a waiter wakes without the event.
		final Future<Boolean> attente = autre.submit(() -> cree.waitFor(5000));
		Thread.sleep(50);
		// Releasing the event wakes the waiter with false.
		ThreadManager.releaseEvent("EVT_AUTO");
		assertFalse(attente.get(5, TimeUnit.SECONDS));
	}

	@Test
	public void closingTheLastWindowClosesTheProjectWhichInterruptsAndWaitsForARunningThread() throws Exception
	{
		// The About window is the only open window, so finishing it closes the project.
		final ActivityController<GWDFFEN_ABOUT.WDActiviteFenetre> fenetre = Robolectric.buildActivity(GWDFFEN_ABOUT.WDActiviteFenetre.class).setup();
		final long debut = System.currentTimeMillis();
		// The thread's 400 ms start delay keeps it active until the close.
		final WLThread thread = ThreadManager.startThreadByName("LONG", "GlobalProcedure.MultiTask_VDLC", new WDObjet[0], 0, Thread.NORM_PRIORITY, 400);
		assertTrue(thread.isActive());

		fenetre.get().finish();
		fenetre.destroy();
		// Interrupted in its 400 ms start delay, it ended before the close returned.
		assertFalse(thread.isActive());
		// Under 390 ms: the close interrupted the delay instead of waiting it out.
		assertTrue(System.currentTimeMillis() - debut < 390);
		thread.join(5000);
		assertNotEquals(0, WDAPIThread.threadEtat("LONG").getInt());
	}

	@Test
	public void mainWindowWithStoredArticlesSyncsInTheBackgroundThenReloadsItsLists() throws Exception
	{
		final WDFichierHF articles = WDAPIHF.getFichierSansCasseNiAccent("article");
		WDAPIHF.hRaz(articles);
		// One stored article makes the main window sync in the background instead of blocking.
		articles.getRubriqueSansCasseNiAccent("post_id").setValeur(9001);
		assertTrue(WDAPIHF.hAjoute(articles).getBoolean());
		StartHost.demarreApp();
		// Polls for up to 30 s while SYNCDATA reads 0, the state a running thread shows in the
		// first test.
		for (int i = 0; i < 300 && WDAPIThread.threadEtat("SYNCDATA").getInt() == 0; i++)
		{
			Thread.sleep(100);
		}
		assertNotEquals(0, WDAPIThread.threadEtat("SYNCDATA").getInt());
		assertTrue(news.getRequetes().get(0).contains("mobilerequest=sync"));

		// Runs what the sync thread posted, which reloads the lists.
		ShadowLooper.idleMainLooper();
		final GWDFWIN_NEWMAIN_PHONE fenetre = GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE;
		final WDZoneRepetee blog = fenetre.mWD_TAB_VDLC.mWD_LOOP_BLOG;
		assertEquals("102", fenetre.mWD_STC_ID_VDLC.getString());
		assertTrue(fenetre.mWD_TAB_VDLC.mWD_LOOP_CURRENT.nombreLignes() > 0);
		assertEquals(2, blog.nombreLignes());

		// From another thread, the callback waits for the main thread.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(blog);
		final Thread autreThread = new Thread(() -> WDAPIVM.executeThreadPrincipal(new WDChaineU("WIN_NEWMAIN_PHONE.init_windows")));
		autreThread.start();
		autreThread.join();
		// After the other thread ends, the list is still empty; only idling the main looper runs
		// init_windows and brings both rows back.
		assertEquals(0, blog.nombreLignes());
		ShadowLooper.idleMainLooper();
		assertEquals(2, blog.nombreLignes());
	}
}
