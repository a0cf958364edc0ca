/*
 * Runtime replacement (stubs/): the marker a variable holds before it is allocated.
 */
package fr.pcsoft.wdjava.core;

public final class WDVarNonAllouee extends WDObjet
{
	public static final WDObjet ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}
}
