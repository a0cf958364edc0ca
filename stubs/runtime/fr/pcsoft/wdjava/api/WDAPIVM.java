/*
 * Runtime replacement (stubs/): the virtual machine's functions the app calls.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.thread.UiThreadRunner;

public final class WDAPIVM
{
	private static volatile String derniereErreur = "";

	private WDAPIVM()
	{
	}

	/** The app runs deployed, never in the editor's test mode. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	/** Records the message of the error a runtime function just met, for ErreurInfo. */
	public static void setErreur(String message)
	{
		derniereErreur = message == null ? "" : message;
	}

	public static WDObjet erreurInfo()
	{
		return new WDChaineU(derniereErreur);
	}

	public static WDObjet erreurInfo(int information)
	{
		// The kind of information asked for is ignored and the last message always comes back,
		// whereas WL's ErreurInfo answers according to the constant passed (code, message and so
		// on).
		return erreurInfo();
	}

	/** Runs the named procedure ("Window.procedure" or "Collection.procedure") on the main thread. */
	public static void executeThreadPrincipal(WDObjet nomProcedure)
	{
		final ProcedureRef procedure = ProcedureRef.find(nomProcedure.getString(), 0);
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				procedure.executer(new WDObjet[0]);
			}
		});
	}

	/** Lets other work run while a long treatment goes on. */
	public static void multitache(int centiemes)
	{
		// The hundredths are ignored and only a yield happens, unlike WL's Multitâche, which waits
		// that many hundredths of a second when given a positive value.
		Thread.yield();
	}
}
