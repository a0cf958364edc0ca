/*
 * Contract for a per-thread session that links an owner handle, an execution context and a typed
 * target, with three integer state codes.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ContexteExecution;
import fr.pcsoft.wdjava.database.hf.ContexteHF;

/**
 * ThreadSession: thread context with handle, target, and state tracking.
 */
public interface ThreadSession
{
	int STATE_IDLE = 0;
	int STATE_BLOCKED = -1;
	int STATE_ACTIVE = 1;

	ThreadSession copy();

	void attach(ContexteHF targetWindow);

	boolean waitFor(int timeoutMs);

	ThreadOwner getHandle();

	ContexteExecution getContext();

	void cleanup();

	<T extends ContexteHF> T getTarget();
}
