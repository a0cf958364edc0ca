/*
 * Shows an Android toast from values captured when the object is built. ToastDisplay.show hands
 * the object to UiThreadRunner.runOnUiThread, and run then creates the toast with the application
 * context, sets its gravity and offsets from the two alignment codes, and shows it. The separator
 * constant is computed once when the class loads, from prepareChars followed by decode.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.util.StringHelper;

/**
 * Classe contenant les informations pour l’affichage d’un toast.
 *
 */
final class ToastRunnable implements Runnable
{
	final String message;
	final int duration;
	final int verticalAlignment;
	final int horizontalAlignment;
	
	
	ToastRunnable(String message, int duration, int verticalAlignment, int horizontalAlignment)
	{
		super();
		this.message = message;
		this.duration = duration;
		this.verticalAlignment = verticalAlignment;
		this.horizontalAlignment = horizontalAlignment;
	}
	

	@Override
	public void run()
	{
		// Each occurrence of separator in the message becomes a line break. Any duration other
		// than LENGTH_LONG, such as 5, falls back to LENGTH_SHORT.
		Toast toaster = Toast.makeText(WDAppManager.getContext(), StringHelper.replace(message, separator, "\n"), duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		// Edge alignments keep the toast's default offsets, while a centred axis resets its own
		// offset to 0 below.
		int x = toaster.getXOffset();
		int y = toaster.getYOffset();
		int gravity = 0;
		
		// 0 = haut, 2 = bas, sinon centré
		switch(verticalAlignment)
		{
			case 0:
				gravity |= Gravity.TOP;
				break;
			case 2:
				gravity |= Gravity.BOTTOM;
				break;
			default:
				gravity |= Gravity.CENTER_VERTICAL;
				y = 0;
				break;
		}
		
		// 0 = gauche, 2 = droite, sinon centré
		switch(horizontalAlignment)
		{
			case 0:
				gravity |= Gravity.LEFT;
				break;		
			case 2:
				gravity |= Gravity.RIGHT;
				break;
			default:
				gravity |= Gravity.CENTER_HORIZONTAL;
				x = 0;
				break;
		}
		toaster.setGravity(gravity, x, y);
		toaster.show();
	}

	private final static String separator = decode(prepareChars(""));

	private static char[] prepareChars(String src)
	{
		char[] cs = src.toCharArray();
		// Only a one-character input gets this extra XOR; inputs of any other length pass through
		// unchanged.
		if(cs.length==1)
		{
			cs[0] ^= 0x7d;
		}
		return cs;
	}
	private static String decode(char[] cs)
	{
		int l = cs.length;
		// Each character is XORed with a key picked by its position modulo 5; position 7, for
		// example, gives 7 % 5 = 2 and so key 22. The result is interned.
		for(int i=0; l>i; i++)
		{
			switch(i%5)
			{
				case 0:
					cs[i]^=29;
					break;		
				case 1:
					cs[i]^=35;
					break;
				case 2:
					cs[i]^=22;
					break;
				case 3:
					cs[i]^=81;
					break;
				default:
					cs[i]^=125;
					break;
			}
		}
		return new String(cs).intern();
	}

}
