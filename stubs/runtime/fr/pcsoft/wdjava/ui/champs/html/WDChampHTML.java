/*
 * Runtime replacement (stubs/): an HTML control, shown as a TextView of Html.fromHtml (its <head>
 * left out); images named file://path show that file.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Shows the value through Html.fromHtml in a TextView, so only the tags that converter handles are
 * rendered, and links stay tappable.
 */
public class WDChampHTML extends WDChamp
{
	public void setFenetreInterne(WDFenetreInterne fenetreInterne)
	{
		setFenetre(fenetreInterne);
	}

	@Override
	public View creerVue(final Context contexte)
	{
		final TextView t = new TextView(contexte);
		t.setMovementMethod(LinkMovementMethod.getInstance());
		t.setVerticalScrollBarEnabled(true);
		t.setBackgroundColor(Color.WHITE);
		t.setTextColor(Color.BLACK);
		t.setPadding(dp(4), 0, dp(4), 0);
		return t;
	}

	@Override
	public void afficher(final View v, String valeur)
	{
		final String html = valeur.replaceAll("(?is)<head>.*?</head>", "");
		((TextView) v).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter()
		{
			@Override
			public Drawable getDrawable(String source)
			{
				final Bitmap image = lireImage(source.replaceFirst("^file://", ""));
				if (image == null)
				{
					return null;
				}
				final Drawable d = new BitmapDrawable(v.getResources(), image);
				final int l = dp(largeur);
				d.setBounds(0, 0, l, l * image.getHeight() / image.getWidth());
				return d;
			}
		}, null));
	}

	// HTML options the TextView here does not use.
	public void setEtat(int etat)
	{
	}

	public void setSecuriteHTML(boolean securite)
	{
	}

	public void setParamZoom(boolean zoom)
	{
	}
}
