/*
 * Runtime replacement (stubs/): a window's action bar, shown as its activity's action bar. The left
 * button opens the sliding menu (mode 3, shown by the placeholder art actionbar_menu) or goes back
 * (mode 1, the arrow).
 */
package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDActionBar extends WDChamp
{
	private boolean boutonGauche;
	private int modeGauche;
	private int couleurTexte = 16777215;
	private int couleurFond = 127;

	public void setParamBoutonGauche(boolean visible, int mode, String image, String libelle)
	{
		boutonGauche = visible;
		modeGauche = mode;
	}

	public void setParamBoutonDroit(boolean visible, int mode, String image, String libelle)
	{
	}

	public void setStyleActionBar(int couleurTexte, int couleurFond, boolean ombre)
	{
		this.couleurTexte = couleurTexte;
		this.couleurFond = couleurFond;
	}

	public void setImageFond(String image)
	{
	}

	/** Sets up the activity's action bar. */
	public void installer(Activity activite, String titre)
	{
		final ActionBar barre = activite.getActionBar();
		if (barre == null)
		{
			return;
		}
		final SpannableString texte = new SpannableString(titre);
		texte.setSpan(new ForegroundColorSpan(couleur(couleurTexte)), 0, texte.length(), 0);
		barre.setTitle(texte);
		barre.setBackgroundDrawable(new ColorDrawable(couleur(couleurFond)));
		barre.setDisplayHomeAsUpEnabled(boutonGauche);
		if (modeGauche == 3)
		{
			barre.setHomeAsUpIndicator(activite.getResources().getIdentifier("actionbar_menu", "drawable", activite.getPackageName()));
		}
	}

	/** The left button: mode 3 opens or closes the sliding menu, mode 1 closes the window. */
	public void clicBoutonGauche()
	{
		if (modeGauche == 3 && fenetre.getSlidingMenu() != null)
		{
			fenetre.getSlidingMenu().basculer();
		}
		else if (modeGauche == 1)
		{
			fenetre.getActivite().finish();
		}
	}
}
