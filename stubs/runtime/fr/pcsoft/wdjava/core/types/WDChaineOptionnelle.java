/*
 * Runtime replacement (stubs/): an optional string such as [";"], joined to what follows it.
 */
package fr.pcsoft.wdjava.core.types;

public class WDChaineOptionnelle extends WDChaineU
{
	public WDChaineOptionnelle(String valeur)
	{
		super(valeur);
	}
}
