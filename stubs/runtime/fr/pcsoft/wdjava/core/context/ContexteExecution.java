/*
 * Runtime replacement (stubs/): the execution context of a WL thread (the thread it runs on).
 */
package fr.pcsoft.wdjava.core.context;

public class ContexteExecution
{
	private final Thread thread;

	public ContexteExecution(Thread thread)
	{
		this.thread = thread;
	}

	public Thread getThread()
	{
		return thread;
	}
}
