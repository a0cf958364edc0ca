/*
 * Runtime replacement (stubs/): what a window is to the thread manager: the owner of its threads.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.thread.ThreadOwner;

public class Fenetre extends ThreadOwner
{
}
