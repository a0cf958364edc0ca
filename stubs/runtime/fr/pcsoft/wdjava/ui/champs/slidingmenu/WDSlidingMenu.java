/*
 * Runtime replacement (stubs/): a window's sliding menu: a panel over the window's left side that
 * shows a new instance of its internal window; the action bar's left button opens and closes it.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDSlidingMenu extends WDChamp
{
	private String nomFenetreInterne = "";
	private WDFenetreInterne fenetreInterne;
	private FrameLayout panneau;

	public void setFenetreInterne(String nom)
	{
		nomFenetreInterne = nom;
	}

	/** The internal window shown, null until the menu is first opened. */
	public WDFenetreInterne getFenetreInterne()
	{
		return fenetreInterne;
	}

	public void setParamSlidingMenu(int a, boolean b, int c)
	{
	}

	@Override
	public View creerVue(Context contexte)
	{
		panneau = new FrameLayout(contexte);
		panneau.setVisibility(View.GONE);
		fenetreInterne = null;
		return panneau;
	}

	@Override
	public View construire(Context contexte)
	{
		vue = creerVue(contexte);
		return vue;
	}

	public boolean isOuvert()
	{
		return panneau != null && panneau.getVisibility() == View.VISIBLE;
	}

	public void basculer()
	{
		if (isOuvert())
		{
			fermer();
			return;
		}
		if (fenetreInterne == null)
		{
			fenetreInterne = WDFenetreInterne.executer(WDProjet.getInstance().getClasseFenetreInterne(nomFenetreInterne), new WDObjet[0]);
			fenetreInterne.setMenu(this);
			final View v = fenetreInterne.construire(panneau.getContext());
			v.setBackgroundColor(0xFFFFFFFF);
			panneau.addView(v, new FrameLayout.LayoutParams(dp(fenetreInterne.getLargeur()), FrameLayout.LayoutParams.MATCH_PARENT));
		}
		panneau.setVisibility(View.VISIBLE);
	}

	public void fermer()
	{
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (panneau != null)
				{
					panneau.setVisibility(View.GONE);
				}
			}
		});
	}
}
