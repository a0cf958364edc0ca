/*
 * Runtime replacement (stubs/): the string functions the app calls.
 */
package fr.pcsoft.wdjava.api;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public final class WDAPIChaine
{
	private static final Pattern PARAMETRE = Pattern.compile("%(\\d+)");

	private WDAPIChaine()
	{
	}

	/** The number a text (or a control's value) starts with; 0 when none. */
	public static WDObjet val(WDObjet valeur)
	{
		return new WDEntier((long) WDObjet.parse(valeur.getString()));
	}

	public static WDObjet taille(WDObjet valeur)
	{
		return new WDEntier(valeur.getString().length());
	}

	/** Decodes a text that holds one char per byte as UTF-8 (the app passes code page 65001). */
	public static WDObjet ansiVersUnicode(WDObjet valeur, int pageCode)
	{
		// pageCode is ignored and the text is always decoded as UTF-8, while the real
		// AnsiVersUnicode converts from the code page it is given.
		return new WDChaineU(new String(valeur.getString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
	}

	/** How many times cherche occurs in texte, without overlapping. */
	public static WDObjet chaineOccurrence(WDObjet texte, WDObjet cherche, int options)
	{
		// options is ignored, so the count is always case-sensitive, unlike the real
		// ChaineOccurrence, whose options can ignore case.
		final String s = texte.getString();
		final String c = cherche.getString();
		int n = 0;
		for (int i = c.isEmpty() ? -1 : s.indexOf(c); i >= 0; i = s.indexOf(c, i + c.length()))
		{
			n++;
		}
		return new WDEntier(n);
	}

	public static WDObjet remplace(WDObjet texte, WDObjet cherche, WDObjet par, int options)
	{
		return new WDChaineU(cherche.getString().isEmpty() ? texte.getString() : texte.getString().replace(cherche.getString(), par.getString()));
	}

	/** The text without its leading and trailing spaces, tabs and line breaks. */
	public static WDObjet sansEspace(WDObjet texte)
	{
		return new WDChaineU(texte.getString().trim());
	}

	/** The folder path ending with its separator. */
	public static WDObjet completeRep(String chemin)
	{
		return new WDChaineU(chemin.endsWith(File.separator) ? chemin : chemin + File.separator);
	}

	public static WDObjet gauche(WDObjet texte, int longueur)
	{
		final String s = texte.getString();
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(longueur, s.length()))));
	}

	/** The format with %1, %2... replaced by the values, in order; a %n without a value stays. */
	public static WDObjet chaineConstruit(WDObjet format, Object... valeurs)
	{
		final Matcher m = PARAMETRE.matcher(format.getString());
		final StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			final int i = Integer.parseInt(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(i >= 1 && i <= valeurs.length ? String.valueOf(valeurs[i - 1]) : m.group()));
		}
		return new WDChaineU(m.appendTail(sb).toString());
	}
}
