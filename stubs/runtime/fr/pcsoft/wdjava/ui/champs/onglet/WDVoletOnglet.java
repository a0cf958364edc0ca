/*
 * Runtime replacement (stubs/): a pane of a tab control: its label and the controls it holds.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDVoletOnglet extends WDChamp
{
	private WDOnglet onglet;
	final List<WDChamp> fils = new ArrayList<WDChamp>();

	public void setOnglet(WDOnglet onglet)
	{
		this.onglet = onglet;
	}

	public void ajouterFils(String nom, WDChamp champ)
	{
		fils.add(champ);
	}

	public void initialiserSousObjets()
	{
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		if (onglet != null)
		{
			onglet.afficherLibelles();
		}
	}

	public String getLibelle()
	{
		return libelle;
	}

	/** Pane images are not shown. */
	public void setImage(String image)
	{
	}
}
