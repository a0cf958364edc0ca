/*
 * Runtime replacement (stubs/): an image control, shown as an ImageView of the file its value
 * names, or of the drawable the project associated with that file name.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp
{
	@Override
	public View creerVue(Context contexte)
	{
		final ImageView i = new ImageView(contexte);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return i;
	}

	@Override
	public void afficher(View v, String valeur)
	{
		final ImageView i = (ImageView) v;
		final int id = WDProjet.getInstance().getIdRessource(valeur);
		if (id != 0)
		{
			i.setImageResource(id);
		}
		else
		{
			i.setImageBitmap(lireImage(valeur));
		}
	}

	// Display options the ImageView here does not use.
	public void setAnimationInitiale(boolean animation)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setParamAnimation(boolean animation, int duree, boolean a, boolean b)
	{
	}

	public void setParamImage(int mode, int a, boolean b, int c)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setTransparence(int transparence)
	{
	}

	public void setZoneClicage(boolean clicage)
	{
	}
}
