/*
 * Runtime replacement (stubs/): the date functions the app calls. Dates are texts YYYYMMDD,
 * date-times YYYYMMDDHHMMSS followed by hundredths.
 */
package fr.pcsoft.wdjava.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

public final class WDAPIDate
{
	private WDAPIDate()
	{
	}

	public static WDObjet dateDuJour()
	{
		final WDDate date = new WDDate();
		date.setValeur(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()));
		return date;
	}

	/** True for a real date-time written YYYYMMDDHHMMSS, optionally followed by two digits of hundredths. */
	public static WDObjet dateheureValide(WDObjet dateHeure)
	{
		final String s = dateHeure.getString();
		if (!s.matches("\\d{14}(\\d\\d)?"))
		{
			return new WDBooleen(false);
		}
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
		format.setLenient(false);
		try
		{
			format.parse(s.substring(0, 14));
			return new WDBooleen(true);
		}
		catch (final java.text.ParseException e)
		{
			return new WDBooleen(false);
		}
	}

	/** The date (its first 8 digits, YYYYMMDD) written with the mask's YYYY, MM and DD; empty for no date. */
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		final String s = date.getString().replaceAll("\\D", "");
		if (s.length() < 8)
		{
			return new WDChaineU("");
		}
		// Only YYYY, MM and DD are replaced, while the real DateVersChaine also expands other mask
		// parts such as day and month names.
		return new WDChaineU(masque.replace("YYYY", s.substring(0, 4)).replace("MM", s.substring(4, 6)).replace("DD", s.substring(6, 8)));
	}
}
