/*
 * Runtime replacement (stubs/): what listens to the project's life (its closing first of all).
 */
package fr.pcsoft.wdjava.core.application;

public interface EcouteurProjet
{
	void onChangementTitre(String titre);

	void onFermetureProjet();

	void onLowMemory();
}
