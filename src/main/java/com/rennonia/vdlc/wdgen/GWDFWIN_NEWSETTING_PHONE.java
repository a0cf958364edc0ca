/*
 * Edits the registration email and code used by the syncs. init copies the two project globals
 * into the fields. Save writes each field both to the stored value that fWD_getValue reads back
 * and to its global, then closes; Cancel just closes. creerChamps creates the controls, and
 * initialiserObjet initialises and adds them top to bottom, each label before its field.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;

/**
 * The registration email and code. Save stores them under REG_EMAIL and REG_CODE and in the
 * globals the syncs read; cancel closes and changes nothing.
 */
public class GWDFWIN_NEWSETTING_PHONE extends WDFenetre
{
	class GWDSTC_EMAIL extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("STC_EMAIL");
			setLibelle("Email");
			// Column layout, all 288 px wide from x 16: email label at y 16, field from 40 to 80,
			// code label at 96, field from 120 to 160, buttons at 184.
			setPositionInitiale(16, 16);
			setTailleInitiale(288, 21);
			setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3);
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDSTC_EMAIL mWD_STC_EMAIL;
	class GWDEDT_EMAIL extends WDChampSaisie
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("EDT_EMAIL");
			setLibelle("Email");
			setPositionInitiale(16, 40);
			setTailleInitiale(288, 40);
			setValeurInitiale("");
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDEDT_EMAIL mWD_EDT_EMAIL;
	class GWDSTC_CODE extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("STC_CODE");
			setLibelle("Code");
			setPositionInitiale(16, 96);
			setTailleInitiale(288, 21);
			setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3);
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDSTC_CODE mWD_STC_CODE;
	class GWDEDT_CODE extends WDChampSaisie
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("EDT_CODE");
			setLibelle("Code");
			setPositionInitiale(16, 120);
			setTailleInitiale(288, 40);
			setValeurInitiale("");
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDEDT_CODE mWD_EDT_CODE;
	class GWDBTN_SAVE extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("BTN_SAVE");
			setLibelle("Enregistrer");
			setImage("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_PICT_SAVE_16_5.PNG");
			// The two buttons are 136 px wide at x 16 and x 168, so together they span 16 to 304
			// with a 16 px gap, the same right edge as the fields.
			setPositionInitiale(16, 184);
			setTailleInitiale(136, 40);
			// Unlike the labels and fields, whose activerEcoute does nothing, each button turns
			// its listener on here, before terminerInitialisation.
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Stores both values, then closes the window.
		 */
		@Override
		public void clic()
		{
			super.clic();
			// The fields are passed as they are, with no check, so an empty field stores and sets
			// an empty value.
			GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_EMAIL"), mWD_EDT_EMAIL);
			// Each global is set right after its stored key, email first and then code.
			GWDPVDLC.vWD_gsEmailReg.setValeur(mWD_EDT_EMAIL);
			GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("REG_CODE"), mWD_EDT_CODE);
			GWDPVDLC.vWD_gsCodeReg.setValeur(mWD_EDT_CODE);
			// The window closes only after all four writes are done.
			WDAPIFenetre.ferme();
		}
	}
	public GWDBTN_SAVE mWD_BTN_SAVE;
	class GWDBTN_CANCEL extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWSETTING_PHONE.this.getWDFenetreThis());
			setNom("BTN_CANCEL");
			setLibelle("Annuler");
			setImage("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_PICT_CANCEL_16_5.PNG");
			setPositionInitiale(168, 184);
			setTailleInitiale(136, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clic()
		{
			// Nothing is written, so the stored keys and the globals keep their values and any
			// edits in the fields are dropped.
			super.clic();
			WDAPIFenetre.ferme();
		}
	}
	public GWDBTN_CANCEL mWD_BTN_CANCEL;
	/**
	 * The fields show the registered pair the syncs send.
	 */
	@Override
	public void init()
	{
		super.init();
		// The fields read the globals, not the stored REG_EMAIL and REG_CODE, so if the two ever
		// differ the window shows the globals.
		mWD_EDT_EMAIL.setValeur(GWDPVDLC.vWD_gsEmailReg);
		mWD_EDT_CODE.setValeur(GWDPVDLC.vWD_gsCodeReg);
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		mWD_STC_EMAIL=new GWDSTC_EMAIL();
		mWD_EDT_EMAIL=new GWDEDT_EMAIL();
		mWD_STC_CODE=new GWDSTC_CODE();
		mWD_EDT_CODE=new GWDEDT_CODE();
		mWD_BTN_SAVE=new GWDBTN_SAVE();
		mWD_BTN_CANCEL=new GWDBTN_CANCEL();
	}
	@Override
	public void initialiserObjet()
	{
		setNom("WIN_NEWSETTING_PHONE");
		setType(1);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 432);
		setTitre("Configuration");
		activerEcoute();
		mWD_STC_EMAIL.initialiserObjet();
		super.ajouter("STC_EMAIL", mWD_STC_EMAIL);
		mWD_EDT_EMAIL.initialiserObjet();
		super.ajouter("EDT_EMAIL", mWD_EDT_EMAIL);
		mWD_STC_CODE.initialiserObjet();
		super.ajouter("STC_CODE", mWD_STC_CODE);
		mWD_EDT_CODE.initialiserObjet();
		super.ajouter("EDT_CODE", mWD_EDT_CODE);
		mWD_BTN_SAVE.initialiserObjet();
		super.ajouter("BTN_SAVE", mWD_BTN_SAVE);
		mWD_BTN_CANCEL.initialiserObjet();
		super.ajouter("BTN_CANCEL", mWD_BTN_CANCEL);
		super.terminerInitialisation();
	}
	/**
	 * The activity always resolves to the project's single instance of this window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPVDLC.ms_Project.mWD_WIN_NEWSETTING_PHONE;
		}
	}
}
