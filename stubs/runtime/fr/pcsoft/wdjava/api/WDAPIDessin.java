/*
 * Runtime replacement (stubs/): the image functions the app calls, over android.graphics.
 */
package fr.pcsoft.wdjava.api;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public final class WDAPIDessin
{
	private WDAPIDessin()
	{
	}

	/** The image in the file; not valid when the file is missing or is no image. */
	public static WDObjet dChargeImage(WDObjet chemin)
	{
		final Bitmap image = WDChamp.lireImage(chemin.getString());
		if (image == null)
		{
			WDAPIVM.setErreur("dChargeImage " + chemin.getString() + ": no image");
		}
		return new WDImage(image);
	}

	/** Writes the image to chemin as a JPEG; an image that did not decode writes nothing. */
	public static void dSauveImageJPEG(WDObjet image, String chemin)
	{
		final WDObjet objet = image instanceof WDInstance ? ((WDInstance) image).getObjet() : image;
		final Bitmap bitmap = objet instanceof WDImage ? ((WDImage) objet).getBitmap() : null;
		if (bitmap == null)
		{
			WDAPIVM.setErreur("dSauveImageJPEG " + chemin + ": invalid image");
			return;
		}
		try (OutputStream out = new FileOutputStream(chemin))
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		catch (final IOException e)
		{
			WDAPIVM.setErreur("dSauveImageJPEG " + chemin + ": " + e.getMessage());
		}
	}
}
