/*
 * Builds a phone window whose FI_MAIN list of internal windows is filled from a source chosen by
 * the project-wide gnTypeDisplay value. declarerGlobale stores an optional start position, and
 * init runs a query, walks its rows and adds one internal-window entry per row before possibly
 * jumping to that position. creerChamps creates the list and action-bar controls that
 * initialiserObjet then configures and registers with the window. The nested activity class gives
 * the platform the project's shared instance of this window.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneExt;

public class GWDFWIN_NEWDISPLAY_PHONE extends WDFenetre
{
	/**
	 * Référence WL gnPosition
	 */
	public WDObjet	vWD_gnPosition	= WDVarNonAllouee.ref;
	// Contrôles internes
	public GWDFI_MAIN	mWD_FI_MAIN;														// Fenêtre interne
	public GWDACTB_ActionBar	mWD_ACTB_ActionBar;										// ActionBar
	
	/**
	 * Takes the first caller parameter as the start position, or 1 when the array is null or
	 * empty, and ignores any extra parameters. The value goes through the framework's parameter
	 * processing and is registered as the window global gnPosition.
	 */
	public void declarerGlobale(WDObjet[] _parametres)
	{
		super.declarerGlobale(_parametres);
		int taille=0;
		if (_parametres!=null)
		{
			taille=_parametres.length;
		}
		if (taille>0)
		 {
		 	vWD_gnPosition=_parametres[0];
		 }
		 else
		 {
		 	vWD_gnPosition=new WDEntier(1);
		 }
		// Traitement des paramètres
		vWD_gnPosition=WDParametre.traiterParametre(vWD_gnPosition,1,true,8);
		super.ajouterVariableGlobale("gnPosition",vWD_gnPosition);
	}

	/**
	 * Fills FI_MAIN according to gnTypeDisplay: 1 lists the posts of the edition shown in
	 * WIN_NEWMAIN_PHONE, 2 adds a single entry built from gnPosition, 3 lists blog rows whose ids
	 * come from the main window's blog loop, and 4 lists every row of qry_book. Any other value
	 * closes the window. The local variables are reused across rows and overwritten on each
	 * iteration.
	 */
	public void init() 
	{
		super.init();
		WDObjet maxIndex;
		WDObjet	vWD_nInd	= new WDEntier();
		WDObjet	vWD_slistid	= new WDChaineU();
		WDObjet	vWD_nid	= new WDEntier();
		WDObjet	vWD_scontent	= new WDChaineU();
		WDObjet	vWD_stitle	= new WDChaineU();
		WDObjet	vWD_simage	= new WDChaineU();
		WDObjet	vWD_brestrict	= new WDBooleen();
		WDObjet	vWD_sCategory	= new WDChaineU();
		//Affiche les éléments dans la fenêtre interne
		if (GWDPVDLC.ms_Project.vWD_gnTypeDisplay.opEgal(1))
		{
			// The edition id is read from the main window's STC_ID_VDLC control and converted with
			// val before it is bound to the query parameter par_edition_id.
			WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("par_edition_id").setValeur(WDAPIChaine.val(GWDPVDLC.ms_Project.getWIN_NEWMAIN_PHONE().mWD_STC_ID_VDLC));
			// When the query fails, the error text is shown and no rows are added, so the list
			// stays empty and no position is applied.
			if (! WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post")).getBoolean())
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else
			{
				IWDParcours parcours=null;
				try
				{
					// The try/finally ends the traversal even if adding an entry throws, so the
					// query iteration is always closed.
					parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post"), null, true);
					while (parcours.testParcours())
					{
						// Rows with restricted equal to 1 show their description instead of the
						// full content; the flag itself is also passed on to the entry.
						if (WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("restricted").opEgal(1))
						{
							vWD_scontent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("description"));
						}
						else
						{
							vWD_scontent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("content"));
						}
						// completeRep makes the image folder end with a path separator, so
						// appending image_location gives a full file path.
						vWD_simage.setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("image_location")));
						vWD_stitle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("title"));
						vWD_sCategory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("category"));
						vWD_brestrict.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("restricted"));
						// Each row adds one IW_NEWDISPLAY_PHONE internal window to FI_MAIN. The
						// window is given nid, content, image, category, title and the restriction
						// flag, in that order.
						WDAPIFenetreInterne.fiListeAjoute(mWD_FI_MAIN, GWDPVDLC.ms_Project.mWD_IW_NEWDISPLAY_PHONE, vWD_nid, vWD_scontent, vWD_simage, vWD_sCategory, vWD_stitle, vWD_brestrict);
					}
				}
				finally
				{
					if (parcours!=null)
					{
						parcours.finParcours();
					}
				}
				// The default position of 1 leaves the list where it starts. Only a larger value,
				// such as 3, moves FI_MAIN to that entry, after all rows have been added.
				if (vWD_gnPosition.opSup(1))
				{
					WDAPIFenetreInterne.fiListePosition(mWD_FI_MAIN, vWD_gnPosition.getInt());
				}
			}
		}
		
		else if (GWDPVDLC.ms_Project.vWD_gnTypeDisplay.opEgal(2))
		{
			// Adds one entry without running a query. It passes gnPosition in the slot the other
			// modes use for nid, plus a trailing true, while the other values keep the empty
			// defaults declared above.
			WDAPIFenetreInterne.fiListeAjoute(mWD_FI_MAIN, GWDPVDLC.ms_Project.mWD_IW_NEWDISPLAY_PHONE, vWD_gnPosition, vWD_scontent, vWD_simage, vWD_sCategory, vWD_stitle, vWD_brestrict, new WDBooleen(true));
		}
		
		else if (GWDPVDLC.ms_Project.vWD_gnTypeDisplay.opEgal(3))
		{
			// maxIndex holds the number of occurrences in the main window's LOOP_BLOG. The 1-based
			// loop below visits each occurrence up to and including that count.
			maxIndex=new WDEntier(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPVDLC.ms_Project.getWIN_NEWMAIN_PHONE().mWD_TAB_VDLC.mWD_LOOP_BLOG));
			vWD_nInd.setValeur(1);
			while (vWD_nInd.opInfEgal(maxIndex))
			{
				// Builds an id list in which each id is preceded by a semicolon: occurrences whose
				// ATT_ID_BLOG values are 5 and 9 give ";5;9".
				vWD_slistid.setValeur(vWD_slistid.opPlus(new WDChaineOptionnelle(";").opPlus(GWDPVDLC.ms_Project.getWIN_NEWMAIN_PHONE().mWD_TAB_VDLC.mWD_LOOP_BLOG.get(vWD_nInd).get("ATT_ID_BLOG"))));
				vWD_nInd.opInc();
			}
			// With no loop occurrences the list stays empty, and par_ids is left unset before the
			// query runs.
			if (vWD_slistid.opDiff(""))
			{
				WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("par_ids").setValeur(vWD_slistid);
			}
			if (! WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_blog")).getBoolean())
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else
			{
				IWDParcours parcours=null;
				try
				{
					parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_blog"), null, true);
					while (parcours.testParcours())
					{
						vWD_scontent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("content"));
						vWD_simage.setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("image_location")));
						vWD_stitle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("title"));
						// Blog and book rows carry no category or restriction, so these two values
						// are reset to empty and false for every row.
						vWD_sCategory.setValeur("");
						vWD_brestrict.setValeur(false);
						WDAPIFenetreInterne.fiListeAjoute(mWD_FI_MAIN, GWDPVDLC.ms_Project.mWD_IW_NEWDISPLAY_PHONE, vWD_nid, vWD_scontent, vWD_simage, vWD_sCategory, vWD_stitle, vWD_brestrict);
					}
				}
				finally
				{
					if (parcours!=null)
					{
						parcours.finParcours();
					}
				}
				if (vWD_gnPosition.opSup(1))
				{
					WDAPIFenetreInterne.fiListePosition(mWD_FI_MAIN, vWD_gnPosition.getInt());
				}
			}
		}
		
		else if (GWDPVDLC.ms_Project.vWD_gnTypeDisplay.opEgal(4))
		{
			// qry_book runs without any parameter set here, and each row it returns becomes one
			// entry.
			if (! WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_book")).getBoolean())
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			}
			else
			{
				IWDParcours parcours=null;
				try
				{
					parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_book"), null, true);
					while (parcours.testParcours())
					{
						vWD_scontent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("content"));
						vWD_simage.setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("image_location")));
						vWD_stitle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("title"));
						vWD_sCategory.setValeur("");
						vWD_brestrict.setValeur(false);
						WDAPIFenetreInterne.fiListeAjoute(mWD_FI_MAIN, GWDPVDLC.ms_Project.mWD_IW_NEWDISPLAY_PHONE, vWD_nid, vWD_scontent, vWD_simage, vWD_sCategory, vWD_stitle, vWD_brestrict);
					}
				}
				finally
				{
					if (parcours!=null)
					{
						parcours.finParcours();
					}
				}
				if (vWD_gnPosition.opSup(1))
				{
					WDAPIFenetreInterne.fiListePosition(mWD_FI_MAIN, vWD_gnPosition.getInt());
				}
			}
		}
		
		else
		{
			// Any gnTypeDisplay value outside 1 to 4 closes the window without adding entries.
			WDAPIFenetre.ferme();
		}
	}
	
	/**
	 * Activation de l'écoute des composants de la fenêtre
	 */
	public void activerEcoute()
	{
		
	}

	//	Création des références aux objets contrôles
	protected void creerChamps()
	{
		// Both controls must exist before initialiserObjet runs, because it calls into them.
		mWD_FI_MAIN = new GWDFI_MAIN() ;
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar() ;
	}


	//	Initialisation de la fenêtre et de ses contrôles
	public void initialiserObjet()
	{
		// Sets the window's identity, size limits, colours and title, passing each value through
		// unchanged.
		super.setQuid( 2952244761437812072l ) ;
		super.setChecksum("817986921") ;
		super.setNom( "WIN_NEWDISPLAY_PHONE" ) ;
		super.setType( 1 ) ;
		super.setMenuContextuel( null ) ;
		super.setNote( "" ) ;
		super.setCouleur( 0 ) ;
		super.setCouleurFond( 16777215 ) ;
		super.setPositionInitiale( 0, 0 ) ;
		super.setTailleInitiale( 320, 432 ) ;
		super.setTitre( "Northwind Digest" ) ;
		super.setTailleMin( -1, -1 ) ;
		super.setTailleMax( 20000, 20000 ) ;
		super.setVisibleInitial( true ) ;
		super.setPersistant( true ) ;
		super.setGFI(true );
		super.setAnimationFenetre( 0 );
		super.setImageFond( "", 1, 0, 1 );
		super.setCouleurTexteAutomatique( -201326592 ) ;
		// Each child is initialised before it is added to the window, and terminerInitialisation
		// comes last, after FI_MAIN and the action bar have been registered.
		activerEcoute() ;
		mWD_FI_MAIN.initialiserObjet() ;
		super.ajouter( "FI_MAIN", mWD_FI_MAIN ) ;
		mWD_ACTB_ActionBar.initialiserObjet() ;
		super.ajouterActionBar( mWD_ACTB_ActionBar ) ;
		super.terminerInitialisation() ;
	}
	/**
	 * Fixed display options read by the framework: the window opens maximised, has a title bar,
	 * has no automatic scrolling and uses the named template.
	 */
	public boolean isUniteAffichageLogique(){ return false; }
	public int getModeActionBar(){ return 1; }
	public boolean isMaximisee(){ return true; }
	public boolean isAvecBarreDeTitre(){ return true; }
	public int getModeBarreSysteme(){ return 0; }
	public boolean isAvecAscenseurAuto(){ return false; }
	public boolean isThemeDark(){ return false; }
	public boolean isMasquageAutomatiqueActionBar(){ return false; }
	public String getNomGabarit(){ return "210 Material Design Red"; }
	
	/**
	 * Activité associée à cette fenêtre
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the single window instance held by the project object, so the activity and the
		 * project code share this window and its state.
		 */
		protected WDFenetre getFenetre()
		{
			return GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE ;
		}
	}
	
	//	Classe FI_MAIN
	class GWDFI_MAIN extends WDChampFenetreInterneExt
	{
	
		//	Initialisation du champ
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			// Links the control to its enclosing window instance before any of its properties are
			// set.
			super.setFenetre( GWDFWIN_NEWDISPLAY_PHONE.this.getWDFenetreThis() ) ;
			super.setQuid( 2952244761437877608l ) ;
			super.setChecksum("813426584") ;
			super.setNom( "FI_MAIN" ) ;
			super.setType( 31 ) ;
			super.setLibelle( "" ) ;
			super.setNote( "" ) ;
			super.setPositionInitiale( 0, 0 ) ;
			super.setTailleInitiale( 320, 432 ) ;
			super.setValeurInitiale( "" ) ;
			super.setPlan( 0 ) ;
			super.setTailleMin( 0, 0 ) ;
			super.setTailleMax( Integer.MAX_VALUE , Integer.MAX_VALUE  ) ;
			super.setVisibleInitial( true ) ;
			super.setNumTab( 1 ) ;
			super.setAltitude( 1 ) ;
			super.setAncrageInitial( 10, 1000, 1000, 1000, 1000 ) ;
			super.setPersistant( false ) ;
			super.setFenetreInterne( "" ) ;
			super.setNbFenetreAvantRecyclage( 3 ) ;
			super.setTauxParallaxe( 0, 0 ) ;
			super.setCouleurTexteAutomatique( -16777215 ) ;
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ) ) ;
			super.setParamAnimationChamp( 25, 26, 300 ) ;
			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		public void activerEcoute(){}
		/**
		 * Unlike the enclosing window, whose own method returns false, this list reports automatic
		 * scrolling.
		 */
		protected boolean isAvecAscenseurAuto(){ return true; }
		
		
		
	}
	// Fin classe FI_MAIN

	//	Classe ACTB_ActionBar
	class GWDACTB_ActionBar extends WDActionBar
	{
	
		//	Initialisation du champ
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre( GWDFWIN_NEWDISPLAY_PHONE.this.getWDFenetreThis() ) ;
			super.setNom( "ACTB_ActionBar" ) ;
			super.setNote( "" ) ;
			// Only the left action-bar button is enabled; the right one is turned off.
			super.setParamBoutonGauche( true, 1, "", "" ) ;
			super.setParamBoutonDroit( false, 0, "", "" ) ;
			super.setStyleActionBar(16777215, 127, true);
			super.setImageFond("");
			super.terminerInitialisation() ;
		}
	
	}
	// Fin classe ACTB_ActionBar

}
