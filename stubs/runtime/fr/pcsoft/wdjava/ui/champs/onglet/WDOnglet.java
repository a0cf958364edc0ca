/*
 * Runtime replacement (stubs/): a tab control, shown as a strip of pane labels above the selected
 * pane. Its value is the selected pane's number; a tap on a label sets it, then runs modification.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDOnglet extends WDChamp
{
	private final List<WDVoletOnglet> volets = new ArrayList<WDVoletOnglet>();
	private final List<TextView> etiquettes = new ArrayList<TextView>();
	private final List<FrameLayout> contenus = new ArrayList<FrameLayout>();
	private int hauteurOnglets = 32;
	private int couleurFond = 127;
	private int couleurActif = 16777215;
	private int couleurInactif = 10066431;
	private boolean ecoute;

	public void ajouterVolet(WDVoletOnglet volet)
	{
		volets.add(volet);
	}

	/** Pane n (1 is the first). */
	public WDVoletOnglet get(int n)
	{
		if (n < 1 || n > volets.size())
		{
			WDErreurManager.raiseError(nom + ": pane " + n + " does not exist");
		}
		return volets.get(n - 1);
	}

	public WDOnglet getWDOngletThis()
	{
		return this;
	}

	public void initialiserSousObjets()
	{
	}

	/** The change code; the app's tab control overrides it. */
	public void modification()
	{
	}

	/** Taps on the pane labels run modification once this is called. */
	public void activerEcouteurModification()
	{
		ecoute = true;
	}

	public void setValeurInitiale(int volet)
	{
		valeur = String.valueOf(volet);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(String valeur)
	{
		super.setValeur(String.valueOf((int) parse(valeur)));
	}

	/**
	 * Only the strip height is kept; the other two arguments are ignored.
	 */
	public void setParamTabs(int hauteur, int a, int b)
	{
		hauteurOnglets = hauteur;
	}

	/**
	 * Only the text colour and the strip background are kept; police and the last three arguments
	 * are ignored. setStyleVoletInactif keeps only its text colour, so inactive panes share the
	 * active background.
	 */
	public void setStyleVoletActif(int couleurTexte, int couleurFond, Object police, int a, int b, int c)
	{
		couleurActif = couleurTexte;
		this.couleurFond = couleurFond;
	}

	public void setStyleVoletInactif(int couleurTexte, int couleurFond, Object police, int a, int b, int c)
	{
		couleurInactif = couleurTexte;
	}

	@Override
	public View creerVue(Context contexte)
	{
		final FrameLayout racine = new FrameLayout(contexte);
		final LinearLayout bande = new LinearLayout(contexte);
		bande.setBackgroundColor(couleur(couleurFond));
		racine.addView(bande, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(hauteurOnglets)));
		etiquettes.clear();
		contenus.clear();
		for (int i = 0; i < volets.size(); i++)
		{
			final int n = i + 1;
			final TextView t = new TextView(contexte);
			t.setGravity(Gravity.CENTER);
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			t.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setValeur(n);
					if (ecoute)
					{
						modification();
					}
				}
			});
			bande.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			etiquettes.add(t);
			final FrameLayout contenu = new FrameLayout(contexte);
			for (final WDChamp c : volets.get(i).fils)
			{
				contenu.addView(c.construire(contexte));
			}
			racine.addView(contenu, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			contenus.add(contenu);
		}
		return racine;
	}

	@Override
	public void afficher(View v, String valeur)
	{
		final int choisi = (int) parse(valeur);
		for (int i = 0; i < contenus.size(); i++)
		{
			contenus.get(i).setVisibility(i + 1 == choisi ? View.VISIBLE : View.GONE);
		}
		afficherLibelles();
	}

	void afficherLibelles()
	{
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final int choisi = (int) parse(valeur);
				for (int i = 0; i < etiquettes.size(); i++)
				{
					etiquettes.get(i).setText(volets.get(i).getLibelle());
					etiquettes.get(i).setTextColor(couleur(i + 1 == choisi ? couleurActif : couleurInactif));
				}
			}
		});
	}

	/** The label view of pane n, null before the control is shown. */
	public TextView getEtiquette(int n)
	{
		return etiquettes.isEmpty() ? null : etiquettes.get(n - 1);
	}

	// Display options the view here does not use.
	public void setCouleurFond(int couleur)
	{
	}

	public void setImage(String image, boolean b)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setScrollAuDoigt(boolean defilement)
	{
	}
}
