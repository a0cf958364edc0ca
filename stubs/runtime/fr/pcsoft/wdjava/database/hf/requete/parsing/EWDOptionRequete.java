/*
 * Runtime replacement (stubs/): the options a query description puts on its columns and expressions.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

public enum EWDOptionRequete
{
	INDEX_RUB, NB_EXPRESSIONS_IN, NOT_IN, SELECT, TRI
}
