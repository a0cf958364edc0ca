/*
 * Runtime replacement (stubs/): control frames, as drawables: the background colour (third colour)
 * and, for the framed types, a border of the first colour.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public final class WDCadreFactory
{
	private WDCadreFactory()
	{
	}

	public static Drawable creerCadre_GEN(int type, int couleurBord, int couleur2, int couleurFond, int a, int b, int c, int d)
	{
		final GradientDrawable cadre = new GradientDrawable();
		cadre.setColor(WDChamp.couleur(couleurFond));
		if (type != 1)
		{
			cadre.setStroke(WDChamp.dp(1), WDChamp.couleur(couleurBord));
		}
		return cadre;
	}
}
