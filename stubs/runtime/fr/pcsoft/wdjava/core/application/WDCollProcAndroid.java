/*
 * Runtime replacement (stubs/): the base of a collection of global procedures. Entering and leaving
 * a procedure keeps nothing here.
 */
package fr.pcsoft.wdjava.core.application;

public class WDCollProcAndroid
{
	protected static void initExecProcGlobale(String nomProcedure)
	{
	}

	protected static void finExecProcGlobale()
	{
	}
}
