/*
 * Runtime replacement (stubs/): an internal window: a window without an activity of its own, run
 * inside a control (an internal-window list, a sliding menu), one new instance each time.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

public class WDFenetreInterne extends WDFenetre
{
	private WDSlidingMenu menu;

	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/** A new instance of an internal window's class, run with these parameters. */
	public static WDFenetreInterne executer(Class<? extends WDFenetreInterne> classe, WDObjet[] parametres)
	{
		WDFenetreInterne fi = null;
		try
		{
			fi = classe.newInstance();
		}
		catch (final ReflectiveOperationException e)
		{
			WDErreurManager.raiseError(e.toString());
		}
		WDContexte.entrer(fi);
		try
		{
			fi.creerChamps();
			fi.initialiserObjet();
			fi.declarerGlobale(parametres);
		}
		finally
		{
			WDContexte.sortir();
		}
		return fi;
	}

	/** The sliding menu showing this instance: a row chosen in it closes the menu. */
	public void setMenu(WDSlidingMenu menu)
	{
		this.menu = menu;
	}

	public void apresSelection()
	{
		if (menu != null)
		{
			menu.fermer();
		}
	}
}
