/*
 * Single-method contract for a unit of work that implementers run from execute().
 */
package fr.pcsoft.wdjava.thread;

public interface Executable
{
	public void execute();
}
