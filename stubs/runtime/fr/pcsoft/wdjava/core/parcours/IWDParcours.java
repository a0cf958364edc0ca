/*
 * Runtime replacement (stubs/): one FOR EACH loop, over a file, a query, a data source or XML nodes.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDParcours
{
	/** Moves to the next element; false once there is none left. */
	boolean testParcours();

	/** The variable that holds the current element. */
	WDObjet getVariableParcours();

	void finParcours();
}
