/*
 * Declares a seven-member record whose fields the runtime can reach either by script name or by
 * position. Both lookups return the same field objects, and any name or position this structure
 * does not own is handed to the parent structure.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCstbook extends WDStructure
{
	/**
	 * Each member is created with the instance, so the seven known names never resolve to null; id
	 * is an integer, bbookupd is a boolean and every other member, order included, is a string.
	 */
	public WDObjet	mWD_id	= new WDEntier();
	public WDObjet	mWD_name	= new WDChaineU();
	public WDObjet	mWD_title	= new WDChaineU();
	public WDObjet	mWD_image	= new WDChaineU();
	public WDObjet	mWD_content	= new WDChaineU();
	public WDObjet	mWD_order	= new WDChaineU();
	public WDObjet	mWD_bbookupd	= new WDBooleen();

	public GWDCstbook()
	{
		super();
	}



	/**
	 * Matches the exact, case-sensitive name without the mWD_ prefix, so "title" yields mWD_title,
	 * while "Title" or "mWD_title" falls through to the parent lookup.
	 */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return sNomMembre.equals("id") ? mWD_id : sNomMembre
				.equals("name") ? mWD_name : sNomMembre.equals("title") ? mWD_title : sNomMembre.equals("image") ? mWD_image : sNomMembre
				.equals("content") ? mWD_content : sNomMembre.equals("order") ? mWD_order : sNomMembre.equals("bbookupd") ? mWD_bbookupd : super.getMembreByName(sNomMembre);
	}

	/**
	 * Fills the caller's Membre descriptor for positions 0 to 6 with the Java field name and the
	 * script name, and returns true; all seven are instance members marked serialisable.
	 */
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean result = true;
		switch(nIndice)
		{
			case 0:
				membre.m_refMembre = mWD_id;
				membre.m_strNomMembre = "mWD_id";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "id";
				membre.m_bSerialisable = true;
				break;

			case 1:
				membre.m_refMembre = mWD_name;
				membre.m_strNomMembre = "mWD_name";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "name";
				membre.m_bSerialisable = true;
				break;

			case 2:
				membre.m_refMembre = mWD_title;
				membre.m_strNomMembre = "mWD_title";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "title";
				membre.m_bSerialisable = true;
				break;

			case 3:
				membre.m_refMembre = mWD_image;
				membre.m_strNomMembre = "mWD_image";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "image";
				membre.m_bSerialisable = true;
				break;

			case 4:
				membre.m_refMembre = mWD_content;
				membre.m_strNomMembre = "mWD_content";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "content";
				membre.m_bSerialisable = true;
				break;

			case 5:
				membre.m_refMembre = mWD_order;
				membre.m_strNomMembre = "mWD_order";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "order";
				membre.m_bSerialisable = true;
				break;

			case 6:
				membre.m_refMembre = mWD_bbookupd;
				membre.m_strNomMembre = "mWD_bbookupd";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bbookupd";
				membre.m_bSerialisable = true;
				break;

			default:
				// Positions past this structure's own seven are shifted so the parent counts from
				// zero, for example index 9 becomes parent index 2.
				result = super.getMembreByIndex( nIndice-7, membre);
				break;
		}
		return result;
	}

}
// Fin struct.
