/*
 * Runtime replacement (stubs/): a date-time variable, held as its YYYYMMDDHHMMSSCC text.
 */
package fr.pcsoft.wdjava.core.types;

public class WDDateHeure extends WDChaineU
{
}
