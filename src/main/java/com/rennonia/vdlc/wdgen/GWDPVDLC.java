/*
 * Sets up the application project object. A single static instance registers the app's windows,
 * internal windows and queries, and the static block sets language, analysis and
 * procedure-collection options. The launcher's init calls initialiserProjet, then run calls
 * lancerProjet. initProjet allocates the global variables held in the static fields, resets the
 * log file and then initialises the database. The other methods return fixed settings such as
 * screen metrics, date and currency formats, and image-to-resource mappings.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPVDLC extends WDProjet
{
	/**
	 * Every global starts as the shared unallocated placeholder, and initProjet replaces it with a
	 * typed value. Until initProjet has run, reading one of these fields gives the placeholder,
	 * not a string, integer or date.
	 */
	public static WDObjet vWD_gsImageFolder = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnTypeDisplay = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLogfile = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnDefaultFontSIze = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnCoeffFont = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsMobileID = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsEmailReg = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsCodeReg = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnsubscription_type = WDVarNonAllouee.ref;
	public static WDObjet vWD_gdtRegistration = WDVarNonAllouee.ref;
	public static WDObjet vWD_gdtExpiration = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsArticles = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnsubscription = WDVarNonAllouee.ref;
	public static WDObjet vWD_gdtlastsync = WDVarNonAllouee.ref;
	/**
	 * The project singleton is built during class initialisation, before the static block below
	 * configures it. Every static helper and the launcher reach the project through this field.
	 */
	public static GWDPVDLC ms_Project = new GWDPVDLC();

	public GWDFWIN_NEWDISPLAY_PHONE mWD_WIN_NEWDISPLAY_PHONE = new GWDFWIN_NEWDISPLAY_PHONE();
	public GWDFWIN_NEWSETTING_PHONE mWD_WIN_NEWSETTING_PHONE = new GWDFWIN_NEWSETTING_PHONE();
	public GWDFWIN_NEWMAIN_PHONE mWD_WIN_NEWMAIN_PHONE = new GWDFWIN_NEWMAIN_PHONE();
	public GWDFFEN_ABOUT mWD_FEN_ABOUT = new GWDFFEN_ABOUT();
	public GWDFIIW_NEWDISPLAY_PHONE mWD_IW_NEWDISPLAY_PHONE = new GWDFIIW_NEWDISPLAY_PHONE();
	public GWDFIIW_NEWMENU_PHONE mWD_IW_NEWMENU_PHONE = new GWDFIIW_NEWMENU_PHONE();

	public GWDPVDLC()
	{
		// The window fields above are initialised after super() and before this line. Each window
		// object therefore exists by the time it is handed over under its name. Internal windows
		// are registered by name only, and their field instances serve as the getters' fallback.
		super();
		ajouterFenetre("WIN_NEWDISPLAY_PHONE", mWD_WIN_NEWDISPLAY_PHONE);
		ajouterFenetre("WIN_NEWSETTING_PHONE", mWD_WIN_NEWSETTING_PHONE);
		ajouterFenetre("WIN_NEWMAIN_PHONE", mWD_WIN_NEWMAIN_PHONE);
		ajouterFenetre("FEN_ABOUT", mWD_FEN_ABOUT);
		ajouterFenetreInterne("IW_NEWDISPLAY_PHONE");
		ajouterFenetreInterne("IW_NEWMENU_PHONE");
		ajouterRequeteWDR(new GWDRQRY_VDLC_EDITO());
		ajouterRequeteWDR(new GWDRQRY_BLOG());
		ajouterRequeteWDR(new GWDRQRY_ARTICLE());
		ajouterRequeteWDR(new GWDRQRY_VDLC_POST());
		ajouterRequeteWDR(new GWDRQRY_POST_LIST());
		ajouterRequeteWDR(new GWDRQRY_MAXDATE());
		ajouterRequeteWDR(new GWDRQRY_BOOK());
		ajouterRequeteWDR(new GWDRQRY_VDLC());
		ajouterRequeteWDR(new GWDRQRY_ARTICLE_COUNT());
	}

	/**
	 * This runs once, after ms_Project has been constructed, so the calls act on the fully built
	 * singleton. The procedure collection is named here as a string, matching the class whose
	 * fWD_initializeDataBase is called at the end of initProjet.
	 */
	static
	{
		// Paramètres
		ms_Project.setLangueProjet(new int[] { 1 }, new int[] { 0 }, 1, false);
		ms_Project.setNomAnalyseProjet("vdlc");
		ms_Project.setModeGestionFichier(false);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		ms_Project.setNomCollectionProcedure(new String[] { "GWDCPGlobalProcedure" });
	}	

	/**
	 * verifierOuverte is called on the window before it is returned, so callers go through that
	 * check every time. The same instance created in the constructor is always the one returned.
	 */
	public GWDFWIN_NEWDISPLAY_PHONE getWIN_NEWDISPLAY_PHONE()
	{
		mWD_WIN_NEWDISPLAY_PHONE.verifierOuverte();

		return mWD_WIN_NEWDISPLAY_PHONE;
	}

	public GWDFWIN_NEWSETTING_PHONE getWIN_NEWSETTING_PHONE()
	{
		mWD_WIN_NEWSETTING_PHONE.verifierOuverte();

		return mWD_WIN_NEWSETTING_PHONE;
	}

	public GWDFWIN_NEWMAIN_PHONE getWIN_NEWMAIN_PHONE()
	{
		mWD_WIN_NEWMAIN_PHONE.verifierOuverte();

		return mWD_WIN_NEWMAIN_PHONE;
	}

	public GWDFFEN_ABOUT getFEN_ABOUT()
	{
		mWD_FEN_ABOUT.verifierOuverte();

		return mWD_FEN_ABOUT;
	}

	/**
	 * Unlike the full-window getters, this performs no open check and may return a different
	 * instance from the field.
	 */
	public GWDFIIW_NEWDISPLAY_PHONE getIW_NEWDISPLAY_PHONE()
	{
		WDAppelContexte.getContexte();
		// The internal window is looked up by the same name it was registered under in the
		// constructor. If the context holds none, null falls through to the instance created with
		// the project.
		GWDFIIW_NEWDISPLAY_PHONE fiCtx = (GWDFIIW_NEWDISPLAY_PHONE) WDContexte.getFenetreInterne("IW_NEWDISPLAY_PHONE");
		return (fiCtx != null ? fiCtx : mWD_IW_NEWDISPLAY_PHONE);
	}

	public GWDFIIW_NEWMENU_PHONE getIW_NEWMENU_PHONE()
	{
		WDAppelContexte.getContexte();
		GWDFIIW_NEWMENU_PHONE fiCtx = (GWDFIIW_NEWMENU_PHONE) WDContexte.getFenetreInterne("IW_NEWMENU_PHONE");
		return (fiCtx != null ? fiCtx : mWD_IW_NEWMENU_PHONE);
	}
	public void initProjet()
	{
		// Each global is created and then registered under the name the application code uses.
		// This pairing must stay in step with the static fields.
		vWD_gsImageFolder = new WDChaineU();
		super.ajouterVariableGlobale("gsImageFolder", vWD_gsImageFolder);
		vWD_gnTypeDisplay = new WDEntier();
		super.ajouterVariableGlobale("gnTypeDisplay", vWD_gnTypeDisplay);
		vWD_gsLogfile = new WDChaineU();
		super.ajouterVariableGlobale("gsLogfile", vWD_gsLogfile);
		vWD_gnDefaultFontSIze = new WDEntier();
		super.ajouterVariableGlobale("gnDefaultFontSIze", vWD_gnDefaultFontSIze);
		vWD_gnCoeffFont = new WDEntier();
		super.ajouterVariableGlobale("gnCoeffFont", vWD_gnCoeffFont);
		// The log path is the data directory, passed through completeRep and then joined with the
		// file name. gsLogfile must already be allocated at this point, because setValeur on the
		// placeholder would not hold a path.
		vWD_gsLogfile.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().getString()).opPlus("vdlc.log"));
		// An existing log from an earlier run is deleted, so each launch starts with no log file.
		// Nothing is deleted when the file is absent.
		if(fr.pcsoft.wdjava.api.WDAPIFichier.fFichierExiste(vWD_gsLogfile.getString()).getBoolean())
		{
			fr.pcsoft.wdjava.api.WDAPIFichier.fSupprime(vWD_gsLogfile.getString());
		}
		vWD_gsMobileID = new WDChaineU();
		super.ajouterVariableGlobale("gsMobileID", vWD_gsMobileID);
		vWD_gsEmailReg = new WDChaineU();
		super.ajouterVariableGlobale("gsEmailReg", vWD_gsEmailReg);
		vWD_gsCodeReg = new WDChaineU();
		super.ajouterVariableGlobale("gsCodeReg", vWD_gsCodeReg);
		vWD_gnsubscription_type = new WDEntier();
		super.ajouterVariableGlobale("gnsubscription_type", vWD_gnsubscription_type);
		vWD_gdtRegistration = new WDDate();
		super.ajouterVariableGlobale("gdtRegistration", vWD_gdtRegistration);
		vWD_gdtExpiration = new WDDate();
		super.ajouterVariableGlobale("gdtExpiration", vWD_gdtExpiration);
		vWD_gsArticles = new WDChaineU();
		super.ajouterVariableGlobale("gsArticles", vWD_gsArticles);
		vWD_gnsubscription = new WDEntier();
		super.ajouterVariableGlobale("gnsubscription", vWD_gnsubscription);
		vWD_gdtlastsync = new WDDateHeure();
		super.ajouterVariableGlobale("gdtlastsync", vWD_gdtlastsync);
		// Database initialisation comes last, after every global has been created and registered.
		// Any global it reads is therefore already allocated.
		GWDCPGlobalProcedure.fWD_initializeDataBase();
	}
	public String getVersionApplication()
	{
		return "2.3.2.0";
	}
	public String getNomSociete()
	{
		return "VDLC";
	}
	public String getNomAPK()
	{
		return "Vent de Chine";
	}

	/**
	 * This returns an Android string resource id, not the text, unlike getNomAPK, which returns a
	 * literal.
	 */
	public int getIdNomApplication()
	{
		return com.rennonia.vdlc.R.string.app_name;
	}

	public boolean isModeAnsi()
	{
		return false;
	}
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	public String getPackageRacine()
	{
		return "com.rennonia.vdlc";
	}

	public int getIdIconeApplication()
	{
		return com.rennonia.vdlc.R.drawable.i_c_o_n_e________2;
	}

	/**
	 * This reports a fixed device profile rather than measuring the device. For example,
	 * LARGEUR_ECRAN gives 360 and HAUTEUR_ECRAN gives 640, with DPI_ECRAN at 480.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		// Any enum value without a case, and HAUTEUR_BARRE_BAS explicitly, yields this starting 0.
		int valeur = 0;
		switch(info)
		{
		case DPI_ECRAN:
		{
			valeur = 480;
			break;
		}
		case HAUTEUR_ACTION_BAR:
		{
			valeur = 48;
			break;
		}
		case HAUTEUR_BARRE_BAS:
		{
			valeur = 0;
			break;
		}
		case HAUTEUR_ECRAN:
		{
			valeur = 640;
			break;
		}
		case HAUTEUR_BARRE_SYSTEME:
		{
			valeur = 25;
			break;
		}
		case HAUTEUR_BARRE_TITRE:
		{
			valeur = 25;
			break;
		}
		case LARGEUR_ECRAN:
		{
			valeur = 360;
			break;
		}
		}
		return valeur;
	}
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	protected void declarerRessources()
	{
		// Each call pairs a design-time image name with the id of its packaged drawable. The text
		// after the question mark is kept exactly as written, and the third argument is empty in
		// every call. To add an image, add both the name and a matching drawable resource.
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_BTN_STD.PNG?E5_3NP_10_10_10_10", com.rennonia.vdlc.R.drawable.material_design_red_btn_std_19_np3_10_10_10_10_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_ROLLOVER.PNG", com.rennonia.vdlc.R.drawable.material_design_red_rollover_18, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_BREAK_PICT.PNG?E2_", com.rennonia.vdlc.R.drawable.material_design_red_break_pict_17_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_BREAK.PNG", com.rennonia.vdlc.R.drawable.material_design_red_break_16, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\ANH12421_16_1.PNG", com.rennonia.vdlc.R.drawable.anh12421_16_1_15, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\LOGO58X58.PNG", com.rennonia.vdlc.R.drawable.logo58x58_14, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_PICT_CANCEL_16_5.PNG", com.rennonia.vdlc.R.drawable.material_design_red_pict_cancel_16_5_13, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_BTN_MEDIA_CENTER.PNG?E5_3NP_8_8_8_8", com.rennonia.vdlc.R.drawable.material_design_red_btn_media_center_12_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\MAISON.PNG?E5", com.rennonia.vdlc.R.drawable.maison_11_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\LIVRE.PNG?E5", com.rennonia.vdlc.R.drawable.livre_10_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\FLS01600_24_5.PNG?E5", com.rennonia.vdlc.R.drawable.fls01600_24_5_9_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\FLS01043A_24_5.PNG?E5", com.rennonia.vdlc.R.drawable.fls01043a_24_5_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\CONFIGURATION.PNG?E5", com.rennonia.vdlc.R.drawable.configuration_7_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\COLLECTION.PNG?E5", com.rennonia.vdlc.R.drawable.collection_6_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\BLOG.PNG?E5", com.rennonia.vdlc.R.drawable.blog_5_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\ABOUT.PNG?E5", com.rennonia.vdlc.R.drawable.about_4_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_EDT.PNG?E5_3NP_8_8_8_8", com.rennonia.vdlc.R.drawable.material_design_red_edt_20_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY PROJECTS\\VDLC\\V2\\VDLC_ANDROID\\GABARITS\\WM\\210 MATERIAL DESIGN RED\\MATERIAL DESIGN RED_PICT_SAVE_16_5.PNG", com.rennonia.vdlc.R.drawable.material_design_red_pict_save_16_5_21, "");
	}
	/**
	 * Day, then month, then four-digit year; 5 March 2024 is shown as 05/03/2024.
	 */
	public String getFormatMasqueDate()
	{
		return "DD/MM/YYYY";
	}
	public String getFormatMasqueHeure()
	{
		return "HH:MM";
	}
	/**
	 * There are seven semicolon-separated names starting with Monday, so any index into this list
	 * counts from Monday, not Sunday.
	 */
	public String getJourSemaine()
	{
		return "lundi;mardi;mercredi;jeudi;vendredi;samedi;dimanche";
	}
	/**
	 * There are twelve semicolon-separated month names, January first, with accented letters given
	 * as Unicode escapes.
	 */
	public String getMoisAnnee()
	{
		return "janvier;f\u00E9vrier;mars;avril;mai;juin;juillet;ao\u00FBt;septembre;octobre;novembre;d\u00E9cembre";
	}
	/**
	 * The thousands separator is a no-break space and the decimal separator is a comma, with two
	 * decimals. An amount of 1234.5 therefore groups as 1 234,50, with the euro symbol from
	 * getSymboleMonetaire.
	 */
	public String getSeparateurMillierMonetaire()
	{
		return "\u00A0";
	}
	public String getSeparateurDecimaleMonetaire()
	{
		return ",";
	}
	public String getSymboleMonetaire()
	{
		return "\u20AC";
	}
	public int getNombreDecimaleMonetaire()
	{
		return 2;
	}

	/**
	 * The entry point: init must run before run, since lancerProjet relies on the project having
	 * been initialised by initialiserProjet.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			// A null memory partition is passed, so the project starts without one.
			GWDPVDLC_InitProjet(null);
		}

		@Override
		public void run()
		{
			ms_Project.lancerProjet();
		}
	}

	/**
	 * The application name and the platform string are fixed here; only the partition argument
	 * varies between callers.
	 */
	static void GWDPVDLC_InitProjet(String[] partitionMemoire)
	{
		ms_Project.initialiserProjet("VDLC",
				"Android",
				partitionMemoire);
	}

	/**
	 * This clears the singleton. After it, init, run or any getter going through ms_Project would
	 * throw a NullPointerException, so it must be the last call on the project.
	 */
	protected static void GWDPVDLC_TermineProjet()
	{
		ms_Project = null;
	}
}
