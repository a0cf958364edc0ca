/*
 * Extends the HF context with hooks for a thread starting or ending under it; both are empty, so
 * calling them in any order or any number of times changes nothing.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.database.hf.ContexteHF;

/**
 * Propriétaire de threads (une fenêtre) : il ne garde pas de liste de ses threads, qui se
 * terminent d'eux-mêmes.
 */
public class ThreadOwner
		extends
			ContexteHF
{
	/**
	 * Un thread de la fenêtre démarre ou se termine : la fenêtre n'en garde pas la liste.
	 */
	public void enregistrerThread(final WLThread thread)
	{
	}

	public void supprimerThread(final WLThread thread)
	{
	}
}
