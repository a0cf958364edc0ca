/*
 * Runtime replacement (stubs/): a label, shown as a TextView; its value is its text.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	private static final int[] CADRAGE_H = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
	private static final int[] CADRAGE_V = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
	private int couleurTexte = 0;
	private int couleurFond = -1;
	private TextPaint police;
	private int gravite = Gravity.LEFT | Gravity.TOP;

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		valeur = libelle;
	}

	/**
	 * The cadrage argument is ignored here. Alignment comes only from setCadrageHorizontal and
	 * setCadrageVertical, whose values 0 to 2 index the gravity tables.
	 */
	public void setStyleLibelle(int couleurTexte, int couleurFond, TextPaint police, int cadrage)
	{
		this.couleurTexte = couleurTexte;
		this.couleurFond = couleurFond;
		this.police = police;
	}

	public void setCadrageHorizontal(int cadrage)
	{
		gravite = (gravite & Gravity.VERTICAL_GRAVITY_MASK) | CADRAGE_H[cadrage];
	}

	public void setCadrageVertical(int cadrage)
	{
		gravite = (gravite & Gravity.HORIZONTAL_GRAVITY_MASK) | CADRAGE_V[cadrage];
	}

	/** The font size in points. */
	public int getPoliceTaille()
	{
		return police == null ? 0 : Math.round(police.getTextSize() / densite() * 3 / 4);
	}

	/** The paint of the label's text (its font at its size in pixels). */
	public TextPaint getPolice()
	{
		return police != null ? police : new TextPaint();
	}

	@Override
	public View creerVue(Context contexte)
	{
		final TextView t = new TextView(contexte);
		t.setTextColor(couleur(couleurTexte) | 0xFF000000);
		if (couleurFond >= 0)
		{
			t.setBackgroundColor(couleur(couleurFond));
		}
		if (police != null)
		{
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, police.getTextSize());
			t.setTypeface(police.getTypeface());
		}
		t.setIncludeFontPadding(false);
		t.setGravity(gravite);
		return t;
	}

	@Override
	public void afficher(View v, String valeur)
	{
		((TextView) v).setText(valeur);
	}

	// Input properties a label does not have.
	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
	}

	public void setEllipse(int ellipse)
	{
	}
}
