package fr.pcsoft.wdjava.toast;

import fr.pcsoft.wdjava.thread.UiThreadRunner;

/**
 * Classe qui permet d’afficher un toast à l’utilisateur.
 *
 */
public class ToastDisplay
{	
	public final static void show(String message, int duration, int verticalAlignment, int horizontalAlignment)
	{
		UiThreadRunner.runOnUiThread(new ToastRunnable(message, duration, verticalAlignment, horizontalAlignment));
	}
}
