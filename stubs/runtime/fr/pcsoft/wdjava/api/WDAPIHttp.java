/*
 * Runtime replacement (stubs/): the HTTP functions the app calls. A request is a real GET; each
 * thread keeps its own last result. The system property "vdlc.server", e.g. http://127.0.0.1:8765,
 * sends every request to that base address, keeping the URL's path and query.
 */
package fr.pcsoft.wdjava.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public final class WDAPIHttp
{
	/** Which errors the HTTP functions let pass silently: they always report through the result. */
	public static final WDObjet IgnoreErreur = new WDEntier();

	/** Per thread: [0] the body, one char per byte; [1] the status line or the error. */
	private static final ThreadLocal<String[]> resultat = new ThreadLocal<String[]>()
	{
		@Override
		protected String[] initialValue()
		{
			return new String[] { "", "" };
		}
	};

	private WDAPIHttp()
	{
	}

	/** The URL the request really goes to: the setting's base address, if any, with the URL's path and query. */
	static String adresse(String url) throws IOException
	{
		final String base = System.getProperty("vdlc.server");
		if (base == null || base.isEmpty())
		{
			return url;
		}
		final String chemin = new URL(url).getFile();
		return base.replaceAll("/+$", "") + (chemin.startsWith("/") ? chemin : "/" + chemin);
	}

	public static WDObjet HTTPRequete(String url)
	{
		final String[] r = resultat.get();
		r[0] = "";
		HttpURLConnection connexion = null;
		try
		{
			// Only a plain GET with no headers or body is sent, while the real HTTPRequete can
			// also post a message with its further parameters.
			connexion = (HttpURLConnection) new URL(adresse(url)).openConnection();
			connexion.setConnectTimeout(10000);
			connexion.setReadTimeout(30000);
			final int code = connexion.getResponseCode();
			r[1] = connexion.getHeaderField(0) == null ? "HTTP " + code : connexion.getHeaderField(0);
			if (code < 200 || code >= 300)
			{
				WDAPIVM.setErreur(url + ": " + r[1]);
				return new WDBooleen(false);
			}
			try (InputStream in = connexion.getInputStream())
			{
				final ByteArrayOutputStream corps = new ByteArrayOutputStream();
				final byte[] tampon = new byte[8192];
				for (int n; (n = in.read(tampon)) > 0;)
				{
					corps.write(tampon, 0, n);
				}
				r[0] = new String(corps.toByteArray(), StandardCharsets.ISO_8859_1);
			}
			return new WDBooleen(true);
		}
		catch (final IOException | RuntimeException e)
		{
			r[1] = e.toString();
			WDAPIVM.setErreur(url + ": " + e);
			return new WDBooleen(false);
		}
		finally
		{
			if (connexion != null)
			{
				connexion.disconnect();
			}
		}
	}

	/** The body of the last answer as binary data, one char per byte. */
	public static WDObjet HTTPDonneResultat()
	{
		return HTTPDonneResultat(0);
	}

	/** 1: the status line or the error of the last request; otherwise the body, one char per byte. */
	public static WDObjet HTTPDonneResultat(int information)
	{
		return new WDChaineU(resultat.get()[information == 1 ? 1 : 0]);
	}

	/** The progress gauge: requests here are short and answer at once, so nothing is shown. */
	public static void HTTPJauge(WDObjet jauge)
	{
	}
}
