/*
 * Runtime replacement (stubs/): the properties the app reads and writes on values and controls.
 */
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_BORNEMAX, PROP_NOEUDRACINE, PROP_OCCURRENCE, PROP_VALEUR, PROP_VALIDE, PROP_VISIBLE
}
