/*
 * Runtime replacement (stubs/): the windows whose code is running on this thread, innermost last
 * (a window's procedure, an internal window being initialised, a control's event).
 */
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public final class WDContexte
{
	private static final ThreadLocal<List<WDFenetre>> pile = new ThreadLocal<List<WDFenetre>>()
	{
		@Override
		protected List<WDFenetre> initialValue()
		{
			return new ArrayList<WDFenetre>();
		}
	};

	private WDContexte()
	{
	}

	public static void entrer(WDFenetre fenetre)
	{
		pile.get().add(fenetre);
	}

	public static void sortir()
	{
		pile.get().remove(pile.get().size() - 1);
	}

	/** The innermost running instance of the internal window of that name, null when none runs. */
	public static WDFenetreInterne getFenetreInterne(String nom)
	{
		final List<WDFenetre> fenetres = pile.get();
		for (int i = fenetres.size() - 1; i >= 0; i--)
		{
			final WDFenetre f = fenetres.get(i);
			if (f instanceof WDFenetreInterne && f.getNom().equalsIgnoreCase(nom))
			{
				return (WDFenetreInterne) f;
			}
		}
		return null;
	}
}
