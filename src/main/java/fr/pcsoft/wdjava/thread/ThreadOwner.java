package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.database.hf.ContexteHF;

import java.util.ArrayList;
import java.util.List;

/**
 * Propriétaire de threads (une fenêtre) : garde la liste de ses threads en cours.
 */
public class ThreadOwner
		extends
			ContexteHF
{
	private final List<WLThread> threads = new ArrayList<WLThread>();

	public synchronized void enregistrerThread(final WLThread thread)
	{
		threads.add(thread);
	}

	public synchronized void supprimerThread(final WLThread thread)
	{
		threads.remove(thread);
	}
}
