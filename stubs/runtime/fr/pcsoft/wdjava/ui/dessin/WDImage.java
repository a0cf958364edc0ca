/*
 * Runtime replacement (stubs/): an image variable holding decoded image data. Assigning binary
 * data (one char per byte, as HTTPDonneResultat gives it) decodes it; it is valid when it decoded.
 */
package fr.pcsoft.wdjava.ui.dessin;

import java.nio.charset.StandardCharsets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDImage extends WDObjet
{
	private Bitmap image;

	public WDImage()
	{
	}

	public WDImage(Bitmap image)
	{
		this.image = image;
	}

	public Bitmap getBitmap()
	{
		return image;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDImage)
		{
			image = ((WDImage) valeur).image;
		}
		else
		{
			super.setValeur(valeur);
		}
	}

	@Override
	public void setValeur(String donnees)
	{
		final byte[] octets = donnees == null ? new byte[0] : donnees.getBytes(StandardCharsets.ISO_8859_1);
		image = BitmapFactory.decodeByteArray(octets, 0, octets.length);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_VALIDE)
		{
			return new WDBooleen(image != null);
		}
		return super.getProp(propriete);
	}
}
