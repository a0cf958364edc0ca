/*
 * Runtime replacement (stubs/): the execution context of a WL thread; nothing is kept in it here.
 */
package fr.pcsoft.wdjava.core.context;

public class ContexteExecution
{
}
