/*
 * Stand-in for the news server the app syncs from (stubs/server/): a small HTTP server on
 * 127.0.0.1 with its own data set (posts over two issues, blog posts, books, one issue still
 * being prepared) and images it draws itself. It answers what the app asks under /mobile/:
 * mobilerequest=sync (everything, or with mobilelastsync only what is newer),
 * mobilerequest=updatevdlc&mobilepostid=N (the posts of issue N), a plain connectivity check,
 * and the JPEGs under /images/. Subscriptions can't be bought or checked here: only the app's
 * demo pairs are accepted, any other email/code pair gets errornum 201, and restricted posts
 * stay restricted (their content is withheld). Run: java newsserver.NewsServer [port].
 */
package newsserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class NewsServer
{
	/** Host named by image URLs; the app's setting sends them here. */
	private static final String IMAGES = "https://www.dispatch-app.example/images/";

	/** post_id, edition_id, blog, sortarticle, restricted, create_date, category, title, description, content, image, in the sync reply. */
	private static final Object[][] POSTS = {
		{ 1001, 101, 0, 1, 0, "20240301090000", "Editorial", "Le printemps des ports", "Les ports du sud s'ouvrent.",
			"<p style=\"font-size:14px\">Les ports du sud s'ouvrent à de nouvelles routes.</p>", "post-1001.jpg", true },
		{ 1002, 101, 0, 2, 1, "20240301091000", "Économie", "Crédit et provinces", "Les provinces empruntent davantage.",
			"<p>Analyse réservée aux abonnés.</p>", "post-1002.jpg", true },
		{ 1003, 101, 0, 3, 0, "20240301092000", "Culture", "Théâtre à Suzhou", "Une saison de kunqu.",
			"<p style=\"font-size:12px\">Une saison de kunqu.</p><p><span style=\"font-size:18px\">Programme</span></p>", "", true },
		{ 1011, 102, 0, 1, 0, "20240401090000", "Editorial", "Les routes du rail", "Le fret ferroviaire accélère.",
			"<p>Le fret ferroviaire accélère vers l'ouest.</p>", "post-1011.jpg", true },
		{ 1012, 102, 0, 2, 1, "20240401091000", "Industrie", "Batteries", "La filière des batteries se consolide.",
			"<p>Dossier réservé aux abonnés.</p>", "post-1012.jpg", true },
		{ 1013, 102, 0, 3, 0, "20240401092000", "Société", "Villes moyennes", "Les villes moyennes attirent.",
			"<p style=\"font-size:13px\">Les villes moyennes attirent les jeunes diplômés.</p>", "post-1013.jpg", false },
		{ 1014, 102, 0, 4, 1, "20240401093000", "Diplomatie", "Sommet régional", "Un sommet sous tension.",
			"<p>Compte rendu réservé aux abonnés.</p>", "post-1014.jpg", false },
		{ 2001, 101, 1, 0, 0, "20240310100000", "Blog", "Carnet de Shanghai", "Notes d'un correspondant.",
			"<p>Notes d'un correspondant, <b>semaine 10</b>.</p>", "post-2001.jpg", true },
		{ 2002, 0, 1, 0, 0, "20240420100000", "Blog", "Carnet de Canton", "La foire de printemps.",
			"<p>La foire de printemps en images.</p>", "post-2002.jpg", true } };

	/** post_id, create_date, title, description, content, image. */
	private static final Object[][] BOOKS = {
		{ 3001, "20240115080000", "Guide des affaires", "Le guide annuel des implantations.", "<p>Douze chapitres pratiques.</p>", "book-3001.jpg" },
		{ 3002, "20240505080000", "Atlas des provinces", "Cartes et chiffres des provinces.", "<p>Trente et une fiches.</p>", "book-3002.jpg" } };

	/** edition_id, annee, numero, subtitle, title, restricted, create_date, numberpost (103 is still being prepared). */
	private static final Object[][] ISSUES = {
		{ 101, 2024, "12", " Printemps ", "Numéro 12", 0, "20240301080000", 3 },
		{ 102, 2024, "13", "Avril", "Numéro 13", 1, "20240401080000", 4 },
		{ 103, 2024, "14", "Mai", "", 0, "20240501080000", 0 } };

	private static final String[][] DEMO = { { "demo@newsletter-app.example", "DEMO" }, { "demo@dispatch-app.example", "DEMO" } };

	private final HttpServer serveur;
	private final List<String> requetes = Collections.synchronizedList(new ArrayList<String>());

	private NewsServer(int port) throws IOException
	{
		serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serveur.createContext("/", this::repondre);
		serveur.start();
	}

	/** Starts the stand-in on 127.0.0.1 (port 0: any free port). */
	public static NewsServer start(int port) throws IOException
	{
		return new NewsServer(port);
	}

	public static void main(String[] args) throws IOException
	{
		final NewsServer serveur = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("News server stand-in on " + serveur.getAdresse());
	}

	public int getPort()
	{
		return serveur.getAddress().getPort();
	}

	/** The base address for the app's setting (vdlc.server). */
	public String getAdresse()
	{
		return "http://127.0.0.1:" + getPort();
	}

	/** The path and query of every request received, in order. */
	public List<String> getRequetes()
	{
		return new ArrayList<>(requetes);
	}

	public void stop()
	{
		serveur.stop(0);
	}

	private void repondre(HttpExchange echange) throws IOException
	{
		final String chemin = echange.getRequestURI().getPath();
		requetes.add(echange.getRequestURI().getRawPath() + (echange.getRequestURI().getRawQuery() == null ? "" : "?" + echange.getRequestURI().getRawQuery()));
		byte[] corps;
		String type = "text/xml; charset=UTF-8";
		int code = 200;
		if (chemin.startsWith("/images/") && image(chemin.substring(8)))
		{
			corps = jpeg(chemin.substring(8));
			type = "image/jpeg";
		}
		else if (chemin.startsWith("/mobile"))
		{
			final Map<String, String> q = parametres(echange.getRequestURI().getRawQuery());
			corps = (q.containsKey("mobilerequest") ? flux(q) : "OK mobile").getBytes(StandardCharsets.UTF_8);
		}
		else
		{
			code = 404;
			corps = "Not found".getBytes(StandardCharsets.UTF_8);
		}
		echange.getResponseHeaders().set("Content-Type", type);
		echange.sendResponseHeaders(code, corps.length);
		try (OutputStream out = echange.getResponseBody())
		{
			out.write(corps);
		}
	}

	/** The XML reply to a mobilerequest. */
	private static String flux(Map<String, String> q)
	{
		final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<data>");
		final String demande = q.get("mobilerequest");
		boolean abonne = false;
		for (final String[] paire : DEMO)
		{
			abonne |= paire[0].equals(q.get("mobileemail")) && paire[1].equals(q.get("mobilecode"));
		}
		if (!abonne)
		{
			return champs(xml, "errornum", 201, "error", "Abonnement inconnu : email ou code invalide").append("</data>").toString();
		}
		champs(xml, "errornum", 0, "error", "", "currentdate", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
		final boolean sync = demande.equals("sync");
		final String depuis = sync ? (q.getOrDefault("mobilelastsync", "") + "00000000000000").substring(0, 14) : "";
		final String edition = q.getOrDefault("mobilepostid", "");
		for (final Object[] p : POSTS)
		{
			if (sync ? (Boolean) p[11] && ((String) p[5]).compareTo(depuis) > 0 : String.valueOf(p[1]).equals(edition))
			{
				xml.append("<post_data>");
				champs(xml, "post_id", p[0], "title", p[7], "create_date", p[5], "blog", p[2], "category", p[6], "sortarticle", p[3],
					"edition_id", p[1], "description", p[8], "content", p[9], "restricted", p[4], "image_location",
					((String) p[10]).isEmpty() ? "" : IMAGES + p[10]).append("</post_data>");
			}
		}
		for (final Object[] b : sync ? BOOKS : new Object[0][])
		{
			if (((String) b[1]).compareTo(depuis) > 0)
			{
				xml.append("<book_data>");
				champs(xml, "post_id", b[0], "title", b[2], "description", b[3], "content", b[4], "image_location", IMAGES + b[5]).append("</book_data>");
			}
		}
		for (final Object[] v : sync ? ISSUES : new Object[0][])
		{
			if (((String) v[6]).compareTo(depuis) > 0)
			{
				xml.append("<vdlc_data>");
				champs(xml, "edition_id", v[0], "annee", v[1], "numero", v[2], "subtitle", v[3], "title", v[4], "restricted", v[5],
					"create_date", v[6], "numberpost", v[7]).append("</vdlc_data>");
			}
		}
		return xml.append("</data>").toString();
	}

	/** Appends <name>value</name> for each name, value pair, the value escaped as XML text. */
	private static StringBuilder champs(StringBuilder xml, Object... paires)
	{
		for (int i = 0; i < paires.length; i += 2)
		{
			final String texte = String.valueOf(paires[i + 1]).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			xml.append('<').append(paires[i]).append('>').append(texte).append("</").append(paires[i]).append('>');
		}
		return xml;
	}

	private static boolean image(String nom)
	{
		for (final Object[][] table : new Object[][][] { POSTS, BOOKS })
		{
			for (final Object[] ligne : table)
			{
				if (nom.equals(ligne[table == POSTS ? 10 : 5]))
				{
					return true;
				}
			}
		}
		return false;
	}

	/** A small JPEG of its own: a coloured card with a band, the colour drawn from the name. */
	private static byte[] jpeg(String nom) throws IOException
	{
		final BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB((nom.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
		g.fillRect(0, 0, 160, 90);
		g.setColor(new Color(127, 0, 0));
		g.fillRect(0, 66, 160, 24);
		g.dispose();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	private static Map<String, String> parametres(String requete)
	{
		final Map<String, String> q = new HashMap<>();
		for (final String paire : requete == null ? new String[0] : requete.split("&"))
		{
			final int egal = paire.indexOf('=');
			if (egal > 0)
			{
				q.put(URLDecoder.decode(paire.substring(0, egal), StandardCharsets.UTF_8), URLDecoder.decode(paire.substring(egal + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}
}
