/*
 * Runtime replacement (stubs/): the string helpers the thread and toast classes call.
 */
package fr.pcsoft.wdjava.core.util;

import java.text.Normalizer;

public final class StringHelper
{
	/** compare option: ignore case. */
	public static final int IGNORE_CASE = 4;
	/** compare option: ignore accents. */
	public static final int IGNORE_ACCENTS = 16;

	private StringHelper()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/** The name without its surrounding blanks and without accents. */
	public static String normalize(String s)
	{
		return Normalizer.normalize(s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Compares as compareTo does, ignoring case and/or accents as the options ask. */
	public static int compare(String a, String b, int options)
	{
		if ((options & IGNORE_ACCENTS) != 0)
		{
			a = normalize(a);
			b = normalize(b);
		}
		return (options & IGNORE_CASE) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
	}

	/** Replaces every occurrence; an empty search leaves the text unchanged. */
	public static String replace(String texte, String recherche, String remplacement)
	{
		return isEmpty(recherche) ? texte : texte.replace(recherche, remplacement);
	}
}
