/*
 * Runtime replacement (stubs/): ToastDisplay with WL's defaults (short, at the bottom, centred).
 */
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.toast.ToastDisplay;

public final class WDAPIToast
{
	private WDAPIToast()
	{
	}

	public static void toastAffiche(String message)
	{
		ToastDisplay.show(message, Toast.LENGTH_SHORT, 2, 1);
	}
}
