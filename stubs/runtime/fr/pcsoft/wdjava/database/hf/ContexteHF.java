/*
 * Runtime replacement (stubs/): what owns an HF context (a window, a thread's owner).
 */
package fr.pcsoft.wdjava.database.hf;

public class ContexteHF
{
}
