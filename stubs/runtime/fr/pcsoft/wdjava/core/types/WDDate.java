/*
 * Runtime replacement (stubs/): a date variable, held as its YYYYMMDD text.
 */
package fr.pcsoft.wdjava.core.types;

public class WDDate extends WDChaineU
{
}
