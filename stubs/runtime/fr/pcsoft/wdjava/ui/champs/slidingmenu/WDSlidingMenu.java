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

	public void setFenetreInterne(String nom)
	{
		nomFenetreInterne = nom;
	}

	public void setParamSlidingMenu(int a, boolean b, int c)
	{
	}

	/** The panel, over the whole window, closed. */
	@Override
	public View construire(Context contexte)
	{
		vue = new FrameLayout(contexte);
		vue.setVisibility(View.GONE);
		fenetreInterne = null;
		return vue;
	}

	public boolean isOuvert()
	{
		return vue != null && vue.getVisibility() == View.VISIBLE;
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
			final View v = fenetreInterne.construire(vue.getContext());
			((FrameLayout) vue).addView(v, new FrameLayout.LayoutParams(dp(fenetreInterne.getLargeur()), FrameLayout.LayoutParams.MATCH_PARENT));
		}
		vue.setVisibility(View.VISIBLE);
	}

	public void fermer()
	{
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (vue != null)
				{
					vue.setVisibility(View.GONE);
				}
			}
		});
	}
}
