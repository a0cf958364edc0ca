/*
 * Shows the app's name, version and company as three stacked labels under a logo, with an action
 * bar whose left button is enabled and right button disabled. creerChamps builds the controls
 * first. initialiserObjet then sets up the window and initialises and adds each control in turn.
 * init fills the labels from the project once the framework's own init has run, and the nested
 * activity class hands back the project's single window, so every launch shows that same object.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The application's name, version and company under its logo. The action bar's left button
 * closes it.
 */
public class GWDFFEN_ABOUT extends WDFenetre
{
	class GWDIMG_LOGO extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each control is tied to the outer window through getWDFenetreThis before its name
			// and geometry are set.
			setFenetre(GWDFFEN_ABOUT.this.getWDFenetreThis());
			setNom("IMG_LOGO");
			setPositionInitiale(131, 24);
			setTailleInitiale(58, 58);
			setValeurInitiale("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\LOGO58X58.PNG");
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDIMG_LOGO mWD_IMG_LOGO;
	/**
	 * The three labels are laid out alike, one under the other; their values are set by init.
	 */
	class GWDSTC_INFO extends WDLibelle
	{
		private final String m_sNom;
		private final int m_nLigne;
		GWDSTC_INFO(String sNom, int nLigne)
		{
			m_sNom=sNom;
			m_nLigne=nLigne;
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ABOUT.this.getWDFenetreThis());
			setNom(m_sNom);
			setLibelle("");
			// Rows are 32 px apart and 24 px tall, leaving 8 px between them: row 0 starts at y
			// 98, row 1 at 130 and row 2 at 162, all below the 58 px logo that ends at y 82.
			setPositionInitiale(16, 98+m_nLigne*32);
			setTailleInitiale(288, 24);
			setCadrageHorizontal(1);
			// Only row 0, the name, gets size -10.0 and style argument 1; the version and company
			// rows get -8.0 and 0.
			setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", m_nLigne==0 ? -10.0 : -8.0, m_nLigne==0 ? 1 : 0), 3);
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDSTC_INFO mWD_STC_NOM;
	public GWDSTC_INFO mWD_STC_VERSION;
	public GWDSTC_INFO mWD_STC_SOCIETE;
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_ABOUT.this.getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setParamBoutonGauche(true, 1, "", "");
			setParamBoutonDroit(false, 0, "", "");
			setStyleActionBar(16777215, 127, true);
			super.terminerInitialisation();
		}
	}
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	@Override
	public void init()
	{
		super.init();
		// The labels are created with empty text and only get their values here, read from the
		// project each time init runs.
		mWD_STC_NOM.setValeur(GWDPVDLC.ms_Project.getNomAPK());
		mWD_STC_VERSION.setValeur("Version "+GWDPVDLC.ms_Project.getVersionApplication());
		mWD_STC_SOCIETE.setValeur(GWDPVDLC.ms_Project.getNomSociete());
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		mWD_IMG_LOGO=new GWDIMG_LOGO();
		// The second argument is the row index, which sets each label's vertical position and
		// font.
		mWD_STC_NOM=new GWDSTC_INFO("STC_NOM", 0);
		mWD_STC_VERSION=new GWDSTC_INFO("STC_VERSION", 1);
		mWD_STC_SOCIETE=new GWDSTC_INFO("STC_SOCIETE", 2);
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();
	}
	@Override
	public void initialiserObjet()
	{
		setNom("FEN_ABOUT");
		setType(1);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 432);
		setTitre("\u00C0 propos");
		activerEcoute();
		mWD_IMG_LOGO.initialiserObjet();
		super.ajouter("IMG_LOGO", mWD_IMG_LOGO);
		mWD_STC_NOM.initialiserObjet();
		super.ajouter("STC_NOM", mWD_STC_NOM);
		mWD_STC_VERSION.initialiserObjet();
		super.ajouter("STC_VERSION", mWD_STC_VERSION);
		mWD_STC_SOCIETE.initialiserObjet();
		super.ajouter("STC_SOCIETE", mWD_STC_SOCIETE);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}
	@Override
	public int getModeActionBar()
	{
		return 1;
	}
	/**
	 * The activity always resolves to the project's single instance of this window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPVDLC.ms_Project.mWD_FEN_ABOUT;
		}
	}
}
