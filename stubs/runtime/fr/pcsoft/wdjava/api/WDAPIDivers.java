/*
 * Runtime replacement (stubs/): the busy indicator (a spinner over the current activity) and the
 * height a text takes in a label.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public final class WDAPIDivers
{
	private static final String SABLIER = "sablier";

	private WDAPIDivers()
	{
	}

	public static void sablier(final boolean actif)
	{
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final Activity a = WDActivite.getCourante();
				if (a == null)
				{
					return;
				}
				final ViewGroup contenu = a.findViewById(android.R.id.content);
				final View present = contenu.findViewWithTag(SABLIER);
				if (!actif && present != null)
				{
					contenu.removeView(present);
				}
				else if (actif && present == null)
				{
					final ProgressBar p = new ProgressBar(a);
					p.setTag(SABLIER);
					contenu.addView(p, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				}
			}
		});
	}

	/** The height (in the label's units) of a text laid out at the label's width and font. */
	public static WDObjet texteHauteur(WDLibelle libelle, String texte, int option)
	{
		final StaticLayout l = StaticLayout.Builder.obtain(texte, 0, texte.length(), libelle.getPolice(), WDChamp.dp(libelle.getLargeur())).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();
		return new WDEntier((int) Math.ceil(l.getHeight() / WDChamp.densite()));
	}
}
