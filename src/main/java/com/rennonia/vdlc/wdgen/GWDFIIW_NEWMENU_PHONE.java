/*
 * Builds the main window's sliding menu as a repeated zone whose rows each bind an image and a
 * label, through two attributes tied to those controls' values. declarerGlobale clears and refills
 * the six rows, passing image then label for each. selectionLigne turns the tapped row's position
 * into an action. initialiserObjet and initialiserSousObjets set up the zone's geometry,
 * attributes and controls before any row is added.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The main window's left sliding menu: one row per entry, an image and a label. Rows 1 to 4 select
 * the main window's panes of the same number, 5 opens the settings, 6 the about window.
 */
public class GWDFIIW_NEWMENU_PHONE extends WDFenetreInterne
{
	class GWDLOOP_MENU extends WDZoneRepetee
	{
		class GWDATT_IMG_MENU extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_IMG_MENU");
				setChampAssocie(mWD_IMG_MENU);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				super.terminerInitialisation();
			}
		}
		/**
		 * The attribute is built before mWD_IMG_MENU is assigned, which does no harm because
		 * setChampAssocie runs only later, in initialiserObjet.
		 */
		public GWDATT_IMG_MENU mWD_ATT_IMG_MENU = new GWDATT_IMG_MENU();
		class GWDATT_LIB_MENU extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_LIB_MENU");
				setChampAssocie(mWD_STC_MENU);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				super.terminerInitialisation();
			}
		}
		public GWDATT_LIB_MENU mWD_ATT_LIB_MENU = new GWDATT_LIB_MENU();
		class GWDIMG_MENU extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("IMG_MENU");
				setPositionInitiale(8, 8);
				setTailleInitiale(32, 32);
				setValeurInitiale("");
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDIMG_MENU mWD_IMG_MENU = new GWDIMG_MENU();
		class GWDSTC_MENU extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("STC_MENU");
				setLibelle("");
				setPositionInitiale(52, 8);
				setTailleInitiale(180, 32);
				setCadrageVertical(1);
				setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.0, 0), 3);
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_MENU mWD_STC_MENU = new GWDSTC_MENU();
		@Override
		public void activerEcoute()
		{
			// Enables the selection listener that selectionLigne answers to.
			super.activerEcouteurSelection();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The attributes are added in the same order as the values each row receives in
			// declarerGlobale: image first, then label.
			mWD_ATT_IMG_MENU.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IMG_MENU);
			mWD_ATT_LIB_MENU.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LIB_MENU);
			mWD_IMG_MENU.initialiserObjet();
			super.ajouterChamp("IMG_MENU", mWD_IMG_MENU);
			mWD_STC_MENU.initialiserObjet();
			super.ajouterChamp("STC_MENU", mWD_STC_MENU);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each row is 240 by 48 inside a 240 by 432 zone, so nine rows fit and the six entries
			// take the top 288 px.
			setRectCompPrincipal(0, 0, 240, 48);
			setNom("LOOP_MENU");
			setPositionInitiale(0, 0);
			setTailleInitiale(240, 432);
			setValeurInitiale("");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * The row position is the entry: 1 to 4 are the main window's panes, 5 configuration,
		 * 6 about.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet vWD_npos=new WDEntier();
			// The position is read first because the next call deselects the row.
			vWD_npos.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
			WDAPIZoneRepetee.zoneRepeteeSelectMoins(this);
			// Zero or less means no row was selected, so nothing happens.
			if(vWD_npos.opInfEgal(0))
			{
				return;
			}
			// Positions 1 to 4 go to fWD_display_tab unchanged; tapping Blog, row 3, shows pane 3.
			if(vWD_npos.opInfEgal(4))
			{
				GWDPVDLC.ms_Project.getWIN_NEWMAIN_PHONE().fWD_display_tab(vWD_npos);
			}
			else if(vWD_npos.opEgal(5))
			{
				// Both windows open as children with no parameters; a position above 6 matches no
				// branch and does nothing.
				WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWSETTING_PHONE, new WDObjet[0]);
			}
			else if(vWD_npos.opEgal(6))
			{
				WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_FEN_ABOUT, new WDObjet[0]);
			}
		}
	}
	public GWDLOOP_MENU mWD_LOOP_MENU;

	/**
	 * Fills the six rows; the images are files the project associates with its drawables.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		String sDossier="C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\";
		String[][] tabEntree=new String[][]{
			{"MAISON.PNG?E5", "Accueil"},
			{"COLLECTION.PNG?E5", "Collection"},
			{"BLOG.PNG?E5", "Blog"},
			{"LIVRE.PNG?E5", "Livres"},
			{"CONFIGURATION.PNG?E5", "Configuration"},
			{"ABOUT.PNG?E5", "\u00C0 propos"}};
		// Clearing first keeps the menu at exactly six rows if declarerGlobale runs again.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_MENU);
		for(String[] entree : tabEntree)
		{
			// Each image path is the folder plus the first entry, suffix included; the label is
			// the second entry.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_MENU, new WDObjet[]{new WDChaineU(sDossier+entree[0]), new WDChaineU(entree[1])});
		}
		WDAPIZoneRepetee.zoneRepeteeSelectMoins(mWD_LOOP_MENU);
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		mWD_LOOP_MENU=new GWDLOOP_MENU();
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("IW_NEWMENU_PHONE");
		setTailleInitiale(240, 432);
		setCouleurFond(16777215);
		activerEcoute();
		mWD_LOOP_MENU.initialiserObjet();
		super.ajouter("LOOP_MENU", mWD_LOOP_MENU);
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
