/*
 * Global procedures that set up the local database and pull content from a web server into it.
 * initializeDataBase loads registration values and settings saved with the persistence API into
 * globals, prepares the image folder and migrates the data files by comparing a stored version
 * number with 16. sync_value downloads an XML feed and upserts posts, books and collections. It
 * either queues missing images in article_image rows for Sync_threadimage threads or downloads
 * them directly, and sync_image retries the queued rows. Each full procedure brackets its body
 * with initExecProcGlobale and finExecProcGlobale in try/finally, so the end call also runs on
 * early returns and exceptions; the short overloads only fill default arguments and delegate.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlDINO;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;
import fr.pcsoft.wdjava.xml.dino.WDXMLNoeud;

/**
 * L'ensemble des fonctions globales de l'application Android GWDPVDLC
 */
class GWDCPGlobalProcedure extends WDCollProcAndroid {
/**
 * Runs startup in a fixed order: load registration globals, ensure a mobile id, load subscription
 * and sync values, create the image folder, then migrate the files. The target version is 16. The
 * installed version comes from DBVERSION and defaults to 11 when it was never saved, so a first
 * install still runs both update hooks.
 */
public static void  fWD_initializeDataBase(){
	GWDCPGlobalProcedure.initExecProcGlobale("InitializeDataBase");
	try
	{
		WDObjet vWD_nVersionDBEnCours = new WDEntier();
		WDObjet vWD_nVersionDBInstalled = new WDEntier();
		WDObjet vWD_sdevice = new WDChaineU();
		
		// gestion de la version de la DB au plus simple
		vWD_nVersionDBEnCours.setValeur(16);
	
		
		// Each global gets the saved text for its code, or the default given here when nothing was
		// saved yet.
		GWDPVDLC.vWD_gsEmailReg.setValeur(fWD_getValue(new WDChaineU("REG_EMAIL"),new WDChaineU("")));
		GWDPVDLC.vWD_gsCodeReg.setValeur(fWD_getValue(new WDChaineU("REG_CODE"),new WDChaineU("")));
		
		vWD_sdevice.setValeur("ANDROID");
		// calcul du mobile id
		GWDPVDLC.vWD_gsMobileID.setValeur(fWD_getValue(new WDChaineU(" REG_MOBILEID"),new WDChaineU("")));
		if(GWDPVDLC.vWD_gsMobileID.opEgal(""))
			{
			GWDPVDLC.vWD_gsMobileID.setValeur(vWD_sdevice.opPlus(WDAPISys.sysIdentifiant()));
			fWD_setvalue(new WDChaineU(" REG_MOBILEID"), GWDPVDLC.vWD_gsMobileID);
			}
		
		// en mode test, identifiant fixe si aucun n'est défini
		 if( (WDAPIVM.enModeTest().getBoolean()) & (GWDPVDLC.vWD_gsMobileID.opEgal(""))){
			 GWDPVDLC.vWD_gsMobileID.setValeur("123456");
		 }
		
		// Numeric settings are stored as text, so val converts them back. A missing subscription
		// type falls back to "0", giving 0.
		GWDPVDLC.vWD_gnsubscription_type.setValeur(WDAPIChaine.val(fWD_getValue(new WDChaineU("REG_SUBTYPE"),new WDChaineU("0"))));
		GWDPVDLC.vWD_gdtRegistration.setValeur(fWD_getValue(new WDChaineU("REG_REGDATE"),new WDChaineU("")));
		GWDPVDLC.vWD_gdtExpiration.setValeur(fWD_getValue(new WDChaineU("REG_EXP"),new WDChaineU("")));
		GWDPVDLC.vWD_gsArticles.setValeur(fWD_getValue(new WDChaineU("REG_ARTICLES"),new WDChaineU("")));
		GWDPVDLC.vWD_gnsubscription.setValeur(WDAPIChaine.val(fWD_getValue(new WDChaineU("REG_SUB"),new WDChaineU(0))));
		GWDPVDLC.vWD_gdtlastsync.setValeur(fWD_getValue(new WDChaineU("REG_LASTSYNC"),new WDChaineU("1996010100000000")));

		
		// Example: with nothing stored, the default "11" gives 11, which differs from 16. So
		// updateDBBefore runs, the structures are updated, updateDBAfter empties the synced files,
		// and DBVERSION is saved as "16". The next start reads 16 and skips both hooks.
		vWD_nVersionDBInstalled.setValeur(WDAPIChaine.val(fWD_getValue(new WDChaineU("DBVERSION"),new WDChaineU("11"))));
		
		// les variables globales de configurations
		GWDPVDLC.vWD_gsImageFolder.setValeur(WDAPIChaine.completeRep((WDAPIFichier.fRepDonnees()).getString()).opPlus("images"));
		// The path is the data directory plus "images". sync_value, sync_image and
		// Sync_threadimage write JPEG files there, so the folder must exist before any sync.
		if(!WDAPIFichier.fRepertoireExiste((GWDPVDLC.vWD_gsImageFolder).getString()).getBoolean()){
			WDAPIFichier.fRepCree((GWDPVDLC.vWD_gsImageFolder).getString());
		}
		
		
		// updateDBBefore runs while the old file structures are still in place, before
		// hModifieStructure changes them.
		if((vWD_nVersionDBInstalled).opDiff(vWD_nVersionDBEnCours)) {
			fWD_updateDBBefore(vWD_nVersionDBInstalled);
			}
		
		// "*" applies each call to every data file: structures are first brought in line with
		// their description, then any missing files are created.
		WDAPIHF.hModifieStructure(new WDChaineU("*"));
		WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
		
		// updateDBAfter needs the new structures and existing files, so it runs only after both
		// calls above. DBVERSION is written after it. If anything throws first, the old number
		// stays and the migration is tried again on the next start.
		if((vWD_nVersionDBInstalled).opDiff(vWD_nVersionDBEnCours)) {
			// l'update un peu lourdaud de la base passe par ici
			fWD_updateDBAfter(vWD_nVersionDBInstalled);
		}		
		// on enregistre la version après l'update
		fWD_setvalue(new WDChaineU("DBVERSION"), WDAPINum.numeriqueVersChaine(vWD_nVersionDBEnCours));
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	
	}// *** FIN PROCEDURE W-DEV ***

/**
 * Receives the version installed before this start. Values above 0 and below 16 empty article,
 * article_image, vdlc and book, so the next sync_value refills them. A value of 0 or less, or of
 * 16 or more, leaves the data untouched. Always returns true.
 */
public static WDObjet fWD_updateDBAfter(WDObjet pWD_nVersionDBInstalled){
	GWDCPGlobalProcedure.initExecProcGlobale("UpdateDBAfter");
	try
	{
		WDObjet vWD_nVersionDBInstalled = WDParametre.traiterParametre(pWD_nVersionDBInstalled,1,true,8);
		if((vWD_nVersionDBInstalled).opSup(0)){
			if((vWD_nVersionDBInstalled).opInf(8)){
			}
			// avant la version 16 : on vide les tables synchronisées
			if((vWD_nVersionDBInstalled).opInf(16)){
				// hSupprimeTout removes every record of each file, while the files themselves stay
				// in place.
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("article"));
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("article_image"));
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("vdlc"));
				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("book"));
			}
		}
		return new WDBooleen(true);
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN FONCTION W-DEV ***

/**
 * Reads the value saved with sauveParametre under the given code, or returns the default text when
 * nothing was saved. The result is a new string object created for this call.
 */
public static WDObjet fWD_getValue(WDObjet pWD_scode, WDObjet pWD_sDefault){
	GWDCPGlobalProcedure.initExecProcGlobale("GetValue");
	WDObjet vWD_sValue;
	try
	{
		vWD_sValue = new WDChaineU();
		WDObjet vWD_scode = WDParametre.traiterParametre(pWD_scode,1,true,16);
		WDObjet vWD_sDefault = WDParametre.traiterParametre(pWD_sDefault,2,true,16);
	
		vWD_sValue.setValeur(WDAPIPersist.chargeParametre((vWD_scode).getString(), (vWD_sDefault).getString()));
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	return vWD_sValue;
	}// *** FIN FONCTION W-DEV ***

/**
 * Overload whose default is the empty string, so a missing code reads back as "".
 */
public static WDObjet fWD_getValue(WDObjet pWD_scode){
	return fWD_getValue(
			pWD_scode, new WDChaineU(""));
	}// *** FIN FONCTION W-DEV ARG-DEFAUT ***

/**
 * Persists the value as text under the code; getValue with the same code reads it back.
 */
public static void  fWD_setvalue(WDObjet pWD_sCode, WDObjet pWD_sValue){
	GWDCPGlobalProcedure.initExecProcGlobale("Setvalue");
	try
	{
		WDObjet vWD_sCode = WDParametre.traiterParametre(pWD_sCode,1,true,16);
		WDObjet vWD_sValue = WDParametre.traiterParametre(pWD_sValue,2,true,16);
	
		WDAPIPersist.sauveParametre((vWD_sCode).getString(), (vWD_sValue).getString());
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV ***

/**
 * Sends text to the trace only in test mode, so the sync procedures can log each post and failure
 * without showing anything in a deployed build.
 */
public static void  fWD_mess(WDObjet pWD_sText){
	GWDCPGlobalProcedure.initExecProcGlobale("mess");
	try
	{
		WDObjet vWD_sText = WDParametre.traiterParametre(pWD_sText,1,true,16);
	
		// trace uniquement en mode test
		if((WDAPIVM.enModeTest()).getBoolean()){
			WDAPITrace.trace(vWD_sText);		
		}
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV ***

/**
 * Probes connectivity by requesting the server's mobile page and returns true only when that
 * request succeeds. The hourglass is switched off on both paths, and the finally block still ends
 * the procedure after either return.
 */
public static WDObjet fWD_isInternetConnected(){
	GWDCPGlobalProcedure.initExecProcGlobale("IsInternetConnected");
	try
	{
		WDObjet vWD_sLink = new WDChaineU();
		
		vWD_sLink.setValeur("https://www.app-host.example/mobile/");
		
		WDAPIToast.toastAffiche("Check Internet access...");
		 
		WDAPIDivers.sablier(true);
		// Yield before the blocking request so the toast and hourglass get drawn.
		fWD_multiTask_VDLC();
		if(!WDAPIHttp.HTTPRequete((vWD_sLink).getString()).getBoolean()){
			WDAPIDivers.sablier(false);
			return new WDBooleen(false);
		}
		 
		WDAPIDivers.sablier(false);
		
		fWD_multiTask_VDLC();
		
		return new WDBooleen(true);
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN FONCTION W-DEV ***

/**
 * Retries queued image downloads from article_image. Rows whose image_location holds a URL are
 * downloaded and saved as JPEG under the row's code in the image folder, then their location is
 * cleared. Rows that fail keep their URL for a later run. When a procedure name is passed and at
 * least one image was stored, that procedure runs on the main thread at the end.
 */
public static void  fWD_sync_image(WDObjet pWD_sThreadprincipal){
	GWDCPGlobalProcedure.initExecProcGlobale("sync_image");
	try
	{
		WDObjet vWD_sImage = new WDChaineU();
		WDObjet vWD_bFound = new WDBooleen();
		// An empty name means no main-thread callback.
		WDObjet vWD_sThreadprincipal = WDParametre.traiterParametre(pWD_sThreadprincipal,1,false,16);
		WDObjet vWD_Myimage = new WDInstance(new WDImage());
		vWD_bFound.setValeur(false);
		
		
		IWDParcours parcours = null;
		try
		{
			parcours = WDParcoursFichier.pourTout(WDAPIHF
					.getFichierSansCasseNiAccent("article_image"),null,true);
			while(parcours.testParcours())
			{
			// Rows with an empty location need no download and are left for the delete after the
			// loop.
			if(!WDAPIHF.getFichierSansCasseNiAccent("article_image")
					.getRubriqueSansCasseNiAccent("image_location").opEgal("")){
				if(!WDAPIHttp.HTTPRequete((WDAPIHF.getFichierSansCasseNiAccent("article_image")
						.getRubriqueSansCasseNiAccent("image_location")).getString()).getBoolean()){
					fWD_mess(new WDChaineU("Nothing on [")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("image_location"))
						.opPlus("]"));
					fWD_mess(WDAPIVM.erreurInfo(19));
					// The row is left unchanged, so its URL survives and a later run retries it.
					continue;
				}
				
				fWD_multiTask_VDLC();
		
				vWD_sImage.setValeur(WDAPIChaine.completeRep((GWDPVDLC.vWD_gsImageFolder).getString()).opPlus((WDAPIHF
						.getFichierSansCasseNiAccent("article_image")
						.getRubriqueSansCasseNiAccent("code"))));
				// HTTPDonneResultat returns the body of the request just made, so it must be read
				// before any other HTTP call.
				vWD_Myimage.setValeur(WDAPIHttp.HTTPDonneResultat());
				WDAPIDessin.dSauveImageJPEG(vWD_Myimage,(vWD_sImage).getString());
				vWD_bFound.setValeur(true);
				
				// Clearing the location marks the row as done; the SQL delete after the loop then
				// removes it.
				WDAPIHF.getFichierSansCasseNiAccent("article_image")
					.getRubriqueSansCasseNiAccent("image_location").setValeur("");
				if(!WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
					fWD_mess(new WDChaineU("Error on saving: ").opPlus(WDAPIHF.hErreurInfo()));
				}
				
			}
			}
		}
		finally
		{
			// finParcours releases the file loop even when the body throws.
			if(parcours != null) {
				parcours.finParcours();
			}
		}
		
		
		// on supprime les images déjà téléchargées (image_location vide)
		if(!WDAPIHF.hExecuteRequeteSQL(new WDChaineU("DEL"),"DELETE FROM article_image WHERE image_location='' ").getBoolean()){
			fWD_mess(new WDChaineU("Error on delete: ").opPlus(WDAPIHF.hErreurInfo()));
		}
		
		// The callback runs only when a name was given and at least one image was saved in this
		// run.
		if(((vWD_sThreadprincipal).opDiff("")) & (vWD_bFound.getBoolean())){
			WDAPIVM.executeThreadPrincipal(vWD_sThreadprincipal);
		}
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV SANS RETOUR VARIABLE ***

public static void  fWD_sync_image(){
	fWD_sync_image(
			new WDChaineU("")	);
	}// *** FIN FONCTION W-DEV ARG-DEFAUT ***

/**
 * Downloads the XML feed from sUrl and upserts its post_data, book_data and vdlc_data nodes into
 * article, book and vdlc. sfieldtext and sfieldprogress are control names resolved by indirection;
 * an empty name skips the status text or the progress bar. An empty sThreadprincipal means an
 * interactive run: fetch and parse errors show dialogs and missing images go to threads. Otherwise
 * those errors are silent, images download inline and the named procedure runs on the main thread.
 * Returns false at the first fatal error.
 */
public static WDObjet fWD_sync_value(WDObjet pWD_sUrl, WDObjet pWD_sfieldtext, WDObjet pWD_sfieldprogress, WDObjet pWD_sThreadprincipal){
	GWDCPGlobalProcedure.initExecProcGlobale("Sync_value");
	try
	{
		WDObjet vWD_sReturn = new WDChaineU();
		WDObjet vWD_sError = new WDChaineU();
		WDObjet vWD_bFound = new WDBooleen();
		WDObjet vWD_nerror = new WDEntier();
		WDObjet vWD_sDate = new WDChaineU();
		WDObjet vWD_npostid = new WDEntier();
		WDObjet vWD_sValue = new WDChaineU();
		WDObjet vWD_sImage = new WDChaineU();
		WDObjet vWD_sImageCode = new WDChaineU();
		WDObjet vWD_nValue = new WDEntier();
		WDObjet vWD_sUrl = WDParametre.traiterParametre(pWD_sUrl,1,false,16);
		WDObjet vWD_sfieldtext = WDParametre.traiterParametre(pWD_sfieldtext,2,false,16);
		WDObjet vWD_sfieldprogress = WDParametre.traiterParametre(pWD_sfieldprogress,3,false,16);
		WDObjet vWD_sThreadprincipal = WDParametre.traiterParametre(pWD_sThreadprincipal,4,false,16);
		
		vWD_bFound.setValeur(false);	
		
		WDAPIHttp.IgnoreErreur.setValeur(0);
		
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Demande des données...");
		}
		
		fWD_multiTask_VDLC();
		
		
		if((vWD_sfieldprogress).opDiff("")){
			// The progress control is handed to HTTPJauge so it follows the download.
			WDAPIHttp.HTTPJauge(WDIndirection.get((vWD_sfieldprogress).getString(),4));
		}
		// On failure only interactive runs show a dialog; the caller always gets false.
		if(!WDAPIHttp.HTTPRequete((vWD_sUrl).getString()).getBoolean()){
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur("Erreur sur l'acces au serveur web");
			}
			return new WDBooleen(false);
		}
		
		if((vWD_sfieldprogress).opDiff("")){
			WDAPIHttp.HTTPJauge(WDIndirection.get((vWD_sfieldprogress).getString(),4));
		}
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Chargement des données...");
		}
		
		fWD_multiTask_VDLC();
		
		// résultat brut converti depuis l'UTF-8
		vWD_sReturn.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2),65001));
		
		// A body of 10 characters or fewer is taken as a server error code, not XML. For example,
		// a 3-character reply returns false and, when interactive, shows "Result error (" with
		// that reply and the text from HTTPDonneResultat(1).
		if(WDAPIChaine.taille(vWD_sReturn).opInfEgal(10)){
			// la vraie valeur du retour d'erreur sera dans la variable vWD_sError
			
			vWD_sError.setValeur(WDAPIHttp.HTTPDonneResultat(1));
			
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur(new WDChaineU("Result error (").opPlus(vWD_sReturn).opPlus("): ").opPlus(vWD_sError).getString());
			}
			return new WDBooleen(false);
				
		}
		
		if((vWD_sfieldprogress).opDiff("")){
			WDAPIHttp.HTTPJauge(new WDChaineU(""));
		}
		fWD_multiTask_VDLC();
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Sauvegarde des données...");
		}
		
		fWD_multiTask_VDLC();
		// --------------------------------------------------------------------------------------------------------------------
		WDObjet vWD_myxmldoc = new WDInstance(new WDXMLDocument());
		
		 // on passe par un fichier physique pour ouvrir le XML
		WDAPIFichier.fSauveTexte((GWDPVDLC.vWD_gsLogfile).getString(),vWD_sReturn);
		// The reply was first written to the global log file path because the document is opened
		// from that file, which every sync overwrites.
		vWD_myxmldoc.setValeur(WDAPIXmlDINO.xmlOuvre(GWDPVDLC.vWD_gsLogfile,2));
		// ErreurDetectee reflects the xmlOuvre call just made, so this check must stay directly
		// after it.
		if(WDObjet.ErreurDetectee.getBoolean()){
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}
			return new WDBooleen(false);
			
			}
		// on teste l'existance du document xml
		if((vWD_myxmldoc.getProp(EWDPropriete.PROP_NOEUDRACINE).getOccurrence()).opInfEgal(0)){
			// A document without a root node counts as an empty file.
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur("Fichier vide");
			}
			return new WDBooleen(false);
	    }
		
		// The server reports failures inside the XML. An errornum above 0 stops the sync, shows
		// the error text when interactive and passes the number to manage_Error, which may clear
		// the registration.
		vWD_nerror.setValeur(WDAPIChaine.val(vWD_myxmldoc.get("data").get("errornum")));
		if((vWD_nerror).opSup(0)){
			vWD_sError.setValeur(vWD_myxmldoc.get("data").get("error"));
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur(vWD_sError.getString());
			}
			fWD_manage_Error(vWD_nerror);
			return new WDBooleen(false);
		}
		
		// The server date is saved as PREF_UPDATED only after all three sections, so a sync that
		// fails earlier does not record a new date.
		vWD_sDate.setValeur(WDAPIChaine.val(vWD_myxmldoc.get("data").get("currentdate")));
		
		// The value has "00" appended before the date-time check, and an empty value is rejected
		// as well.
		if(!WDAPIDate.dateheureValide(vWD_sDate
				.opPlus("00")).getBoolean() | vWD_sDate.opEgal("")){
			if((vWD_sThreadprincipal).opEgal("")) 
			{
				WDAPIDialogue.erreur("Erreur dans la date recuperee du serveur pour la synchro.");
			}
			return new WDBooleen(false);
		}
		
		// One image object is reused to test cached files and to hold downloads for both posts and
		// books.
		WDObjet vWD_Myimage = new WDInstance(new WDImage());
		
		// on affiche progressivement les articles
		
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Lecture des articles...");
			
		}
		// The number of post_data occurrences becomes the progress maximum and the bar restarts at
		// 0; each loop pass adds one.
		vWD_nValue.setValeur((vWD_myxmldoc.get("data").get("post_data")).getProp(EWDPropriete.PROP_OCCURRENCE));
		if((vWD_sfieldprogress).opDiff("")){
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setProp(EWDPropriete.PROP_BORNEMAX,vWD_nValue);
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setValeur(0);
		}
		
		fWD_multiTask_VDLC();
		WDObjet vWD_mypost = new WDInstance(new WDXMLNoeud(null));
		IWDParcours parcoursPost = null;
		try
		{
			// pourTout walks each post_data child of data and exposes the current node through
			// getVariableParcours.
			parcoursPost = WDParcoursFactory.pourTout(vWD_myxmldoc
					.get("data"),vWD_mypost,null,null,new WDChaineU("post_data"),2);
			while(parcoursPost.testParcours())
			{
			if((vWD_sfieldprogress).opDiff("")){
				WDIndirection.get((vWD_sfieldprogress).getString(),4).opInc();
			}
			fWD_multiTask_VDLC();
			vWD_npostid.setValeur(WDAPIChaine.val(parcoursPost.getVariableParcours().get("post_id")));
			
			fWD_mess(new WDChaineU("POST:").opPlus(vWD_npostid));
			// Entries without a positive post_id are skipped and do not count as found.
			if(vWD_npostid.opInfEgal(0)){
				continue;
			}
				
			// Looks up the post by post_id. When it is missing, hRaz clears the buffer so
			// hEnregistre below adds a new record; otherwise the found record is updated.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article")
					,WDAPIHF.getRubriqueSansCasseNiAccent("post_id"),vWD_npostid);
		
			if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()){
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article"));
			}
			
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("post_id").setValeur(vWD_npostid);
			// The name is derived from the id; for example, post_id 42 gives "post-42".
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("name").setValeur(new WDChaineU("post-").opPlus(WDAPINum.numeriqueVersChaine(vWD_npostid)));
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("title"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("title").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("create_date"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("create_date").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("blog"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("blog").setValeur(WDAPIChaine.val(vWD_sValue));
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("category"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("category").setValeur(vWD_sValue);
			
	
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("sortarticle"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("sortarticle").setValeur(vWD_sValue);
				
			// edition_id uniquement pour les articles hors blog
			if(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("blog").opEgal(false)){
				vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("edition_id"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("edition_id").setValeur(WDAPIChaine.val(vWD_sValue));
			} else {
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("edition_id").setValeur(0);
			}
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("description"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("description").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("content"));
			//---------------------------------------------------------------------------
			// neutralise les tailles de police du contenu
			if((WDAPIChaine.chaineOccurrence(vWD_sValue,new WDChaineU("font-size:"),4)).opSup(0)){
				// Renaming the property to font_size makes the inline style no longer set a size.
				// The occurrence check only skips the replace when the text is absent.
				vWD_sValue.setValeur(WDAPIChaine.remplace(vWD_sValue,new WDChaineU("font-size:"),new WDChaineU("font_size:"),4));
			}	
			//---------------------------------------------------------------------------
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("content").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("restricted"));
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("restricted").setValeur(WDAPIChaine.val(vWD_sValue));
			
			vWD_sValue.setValeur(parcoursPost.getVariableParcours().get("image_location"));
			
			// image_location is cleared first, so it ends up set only when the image is in the
			// local folder or was queued or downloaded. Example: post_id 42 gives the image code
			// "42_0.jpg".
			WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("image_location").setValeur("");		
			vWD_sImageCode.setValeur((WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("post_id")).opPlus("_0.jpg"));
			if((vWD_sValue).opDiff("")){
				vWD_sImage.setValeur(WDAPIChaine.completeRep((GWDPVDLC.vWD_gsImageFolder).getString()).opPlus((vWD_sImageCode)));
				
				// A cached file is reused only if it loads as a valid image; otherwise the image
				// is fetched again.
				if((WDAPIFichier.fFichierExiste((vWD_sImage).getString())).opSup(0)){
					vWD_Myimage.setValeur(WDAPIDessin.dChargeImage(vWD_sImage));
					
					fWD_multiTask_VDLC();
					if((vWD_Myimage.getProp(EWDPropriete.PROP_VALIDE)).getBoolean()){
						WDAPIHF.getFichierSansCasseNiAccent("article")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
					}
				}
			
							
				if(WDAPIHF.getFichierSansCasseNiAccent("article")
						.getRubriqueSansCasseNiAccent("image_location").opEgal("")){
					
					// Interactive run: the URL is stored in an article_image row keyed by code,
					// and a background thread downloads it.
					if((vWD_sThreadprincipal).opEgal("")){
						// si l'enregistrement n'existe pas, on le crée avec la bonne clé et on met juste l'adresse internet
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article_image")
								,WDAPIHF.getRubriqueSansCasseNiAccent("code"),vWD_sImageCode);
						if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
							WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article_image"));
						}
						// dans tous les cas
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("article_id")
							.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
								.getRubriqueSansCasseNiAccent("post_id"));
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("code").setValeur(vWD_sImageCode);
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sValue);
						if(!WDAPIHF.hEnregistre(WDAPIHF
								.getFichierSansCasseNiAccent("article_image")).getBoolean()){
							WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
						}
						// The thread is named after the post, for example "SYNCIMAGE_42" for
						// post_id 42. A new thread starts only when no thread of that name is
						// running. The row id is passed so Sync_threadimage can find the row again.
						if((WDAPIThread.threadEtat(new WDChaineU("SYNCIMAGE_").opPlus(WDAPIHF
								.getFichierSansCasseNiAccent("article")
								.getRubriqueSansCasseNiAccent("post_id")).getString()))
								.opDiff(WDAPIThread.THREAD_EN_COURS)){
							WDAPIThread.threadExecute(new WDChaineU("SYNCIMAGE_").opPlus(WDAPIHF
									.getFichierSansCasseNiAccent("article")
									.getRubriqueSansCasseNiAccent("post_id")).getString(),0,new WDChaineU("GlobalProcedure.Sync_threadimage"),new WDObjet[]{
								WDAPIHF.getFichierSansCasseNiAccent("article_image")
								.getRubriqueSansCasseNiAccent("id")});
						}
						// The code is stored even though the file may not exist yet, because
						// Sync_threadimage writes the file under that same code.
						WDAPIHF.getFichierSansCasseNiAccent("article")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
					} else {
						// Background run: the image is downloaded in this thread, and
						// image_location is set only on success.
						if(!WDAPIHttp.HTTPRequete(vWD_sValue.getString()).getBoolean()){
							fWD_mess(new WDChaineU("Nothing on [").opPlus(vWD_sValue).opPlus("] Error:").opPlus(WDAPIVM.erreurInfo(19)));
						} else {
							fWD_multiTask_VDLC();
							vWD_Myimage.setValeur(WDAPIHttp.HTTPDonneResultat());
							WDAPIDessin.dSauveImageJPEG(vWD_Myimage,(vWD_sImage).getString());
							WDAPIHF.getFichierSansCasseNiAccent("article")
								.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
						}
					}
				}
			}
		
				
			// bFound marks that at least one post was processed, which is what triggers the
			// main-thread callback. It is set even if the save below fails.
			vWD_bFound.setValeur(true);			
			// A failed save does not stop the loop. It shows a dialog only when a status control
			// was given and otherwise goes to the trace.
			if(!WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()){
				// fenêtre d'erreur uniquement si un champ texte est affiché
				if((vWD_sfieldtext).opDiff("")){
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				} else {
					fWD_mess(WDAPIHF.hErreurInfo());
				}
			}
			}
		}
		finally
		{
			if(parcoursPost != null) {
				parcoursPost.finParcours();
			}
		}
		
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Lecture des livres...");
			
		}
		
		// --------------------------------------------------------------------------------------------------------
		//on affiche progressivement les livres
		
		
		vWD_nValue.setValeur((vWD_myxmldoc.get("data").get("book_data")).getProp(EWDPropriete.PROP_OCCURRENCE));
		// As with posts, the book count becomes the progress maximum before the bar is reset to 0.
		if((vWD_sfieldprogress).opDiff("")){
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setProp(EWDPropriete.PROP_BORNEMAX,vWD_nValue);
		}
		if((vWD_sfieldprogress).opDiff("")){
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setValeur(0);
		}
		
		fWD_multiTask_VDLC();
		WDObjet vWD_mybook = new WDInstance(new WDXMLNoeud(null));
		IWDParcours parcoursBook = null;
		try
		{
			parcoursBook = WDParcoursFactory.pourTout(vWD_myxmldoc
					.get("data"),vWD_mybook,null,null,new WDChaineU("book_data"),2);
			while(parcoursBook.testParcours())
			{
			if((vWD_sfieldprogress).opDiff("")){
				WDIndirection.get((vWD_sfieldprogress).getString(),4).opInc();
			}
			fWD_multiTask_VDLC();
			vWD_npostid.setValeur(WDAPIChaine.val(parcoursBook.getVariableParcours().get("post_id")));
			if(vWD_npostid.opInfEgal(0)){
				continue;
			}
			
			// Books are matched on name rather than a numeric field; for example, post_id 7 gives
			// "book-7".
			vWD_sValue.setValeur(new WDChaineU("book-").opPlus(WDAPINum.numeriqueVersChaine(vWD_npostid)));
			
			fWD_mess(new WDChaineU("Book: ").opPlus(WDAPINum.numeriqueVersChaine(vWD_npostid)));	
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("book")
					,WDAPIHF.getRubriqueSansCasseNiAccent("name"),vWD_sValue);
			if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("book")).getBoolean()){
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("book"));
			}
			WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("name").setValeur(vWD_sValue);
			
			
			vWD_sValue.setValeur(parcoursBook.getVariableParcours().get("content"));
			WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("content").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursBook.getVariableParcours().get("description"));
			WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("description").setValeur(vWD_sValue);
			
			vWD_sValue.setValeur(parcoursBook.getVariableParcours().get("title"));
			WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("title").setValeur(vWD_sValue);
			
			
			vWD_sValue.setValeur(parcoursBook.getVariableParcours().get("image_location"));
			
			WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("image_location").setValeur("");
			// The image code is the name plus ".jpg", for example "book-7.jpg", which is also the
			// file name Sync_threadimage will write.
			vWD_sImageCode.setValeur((WDAPIHF.getFichierSansCasseNiAccent("book").getRubriqueSansCasseNiAccent("name")).opPlus(".jpg"));
			if((vWD_sValue).opDiff("")){
				vWD_sImage.setValeur(WDAPIChaine.completeRep((GWDPVDLC.vWD_gsImageFolder).getString()).opPlus((vWD_sImageCode)));
				
				if((WDAPIFichier.fFichierExiste((vWD_sImage).getString())).opSup(0)){
					vWD_Myimage.setValeur(WDAPIDessin.dChargeImage(vWD_sImage));
					
					fWD_multiTask_VDLC();
					if((vWD_Myimage.getProp(EWDPropriete.PROP_VALIDE)).getBoolean()){
						WDAPIHF.getFichierSansCasseNiAccent("book")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);	
					}
				}				
				if(WDAPIHF.getFichierSansCasseNiAccent("book")
						.getRubriqueSansCasseNiAccent("image_location").opEgal("")){
					if((vWD_sThreadprincipal).opEgal("")){
						// si l'enregistrement n'existe pas, on le crée avec la bonne clé et on met juste l'adresse internet
						
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article_image")
								,WDAPIHF.getRubriqueSansCasseNiAccent("code"),vWD_sImageCode);
						if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
							WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article_image"));
						}
						// dans tous les cas
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("article_id").setValeur(WDAPIHF.getFichierSansCasseNiAccent("book")
								.getRubriqueSansCasseNiAccent("id"));
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("code").setValeur(vWD_sImageCode);
						WDAPIHF.getFichierSansCasseNiAccent("article_image")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sValue);
						if(!WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
							WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
						}
						// The thread name is "SYNCIMAGE_B" plus the book name, for example
						// "SYNCIMAGE_Bbook-7". It cannot equal a post thread name, which continues
						// with digits.
						if((WDAPIThread.threadEtat(new WDChaineU("SYNCIMAGE_B").opPlus(WDAPIHF
								.getFichierSansCasseNiAccent("book")
								.getRubriqueSansCasseNiAccent("name")).getString())).opDiff(WDAPIThread.THREAD_EN_COURS)){
							WDAPIThread.threadExecute(new WDChaineU("SYNCIMAGE_B").opPlus(WDAPIHF
									.getFichierSansCasseNiAccent("book")
									.getRubriqueSansCasseNiAccent("name")).getString(),0,new WDChaineU("GlobalProcedure.Sync_threadimage"),new WDObjet[]{
								WDAPIHF.getFichierSansCasseNiAccent("article_image")
								.getRubriqueSansCasseNiAccent("id")});
						}
						WDAPIHF.getFichierSansCasseNiAccent("book")
							.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
					} else {
						if(!WDAPIHttp.HTTPRequete(vWD_sValue.getString()).getBoolean()){
							fWD_mess(new WDChaineU("Nothing on [").opPlus(vWD_sValue).opPlus("]"));
							fWD_mess(WDAPIVM.erreurInfo(19));
						} else {
							fWD_multiTask_VDLC();
							vWD_Myimage.setValeur(WDAPIHttp.HTTPDonneResultat());
							WDAPIDessin.dSauveImageJPEG(vWD_Myimage,(vWD_sImage).getString());
							WDAPIHF.getFichierSansCasseNiAccent("book")
								.getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
						}
					}
				}
			}
				
			
			// Unlike posts, books never set bFound, so a feed holding only books does not trigger
			// the callback.
			if(!WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("book")).getBoolean()){
				// fenêtre d'erreur uniquement si un champ texte est affiché
				if((vWD_sfieldtext).opDiff("")){
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				} else {
					fWD_mess(WDAPIHF.hErreurInfo());
				}
			}
			}
		}
		finally
		{
			if(parcoursBook != null) {
				parcoursBook.finParcours();
			}
		}
		
		
		// --------- importer les edition_id de la collection vdlc -------------------------------------------------------------------------
		// on affiche progressivement les collection
		if((vWD_sfieldtext).opDiff("")){
			WDIndirection.get((vWD_sfieldtext).getString(),4).setValeur("Lecture des collections...");
		}
		vWD_nValue.setValeur((vWD_myxmldoc.get("data").get("vdlc_data")).getProp(EWDPropriete.PROP_OCCURRENCE));
		if((vWD_sfieldprogress).opDiff("")){
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setProp(EWDPropriete.PROP_BORNEMAX,vWD_nValue);
		}
		if((vWD_sfieldprogress).opDiff("")){
			WDIndirection.get((vWD_sfieldprogress).getString(),4).setValeur(0);
		}
		
		fWD_multiTask_VDLC();
		WDObjet vWD_myvdlc = new WDInstance(new WDXMLNoeud(null));
		IWDParcours parcoursVdlc = null;
		try
		{
			parcoursVdlc = WDParcoursFactory.pourTout(vWD_myxmldoc
					.get("data"),vWD_myvdlc,null,null,new WDChaineU("vdlc_data"),2);
			while(parcoursVdlc.testParcours())
			{
			if((vWD_sfieldprogress).opDiff("")){
				WDIndirection.get((vWD_sfieldprogress).getString(),4).opInc();
			}
			fWD_multiTask_VDLC();
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("edition_id"));
			vWD_npostid.setValeur(WDAPIChaine.val(vWD_sValue));
			
			
			fWD_mess(new WDChaineU("VDLC: ").opPlus(vWD_npostid));
		
			if(vWD_npostid.opInfEgal(0)){
				continue;
			}
	
			
			
			// Collections are matched on edition_id, the same number that non-blog articles carry.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("vdlc")
					,WDAPIHF.getRubriqueSansCasseNiAccent("edition_id"),vWD_npostid);
			if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("vdlc")).getBoolean()){
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("vdlc"));
			}
			
			
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id").setValeur(vWD_npostid);
	
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("annee"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("annee").setValeur(WDAPIChaine.val(vWD_sValue));
			

			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("numero"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numero").setValeur(vWD_sValue);
			
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("subtitle"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("subtitle").setValeur(WDAPIChaine.sansEspace(vWD_sValue));
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("title"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("title").setValeur(WDAPIChaine.sansEspace(vWD_sValue));
			
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("restricted"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("restricted").setValeur(WDAPIChaine.val(vWD_sValue));
			
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("create_date"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("create_date").setValeur(vWD_sValue);
			
			
			vWD_sValue.setValeur(parcoursVdlc.getVariableParcours().get("numberpost"));
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numberpost").setValeur(WDAPIChaine.val(vWD_sValue));
			// anneenumero joins annee with the trimmed numero; for example, annee 5 and numero " 3
			// " give "53".
			WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("anneenumero").setValeur((WDAPINum.numeriqueVersChaine((WDAPIHF
					.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("annee")))).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numero"))));
			
	
			// seules les collections complètes sont enregistrées
			if(!((WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numberpost")).opInfEgal(0)
					| (WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("title")).opEgal("")
					| (WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id")).opInfEgal(0))
					&& !WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("vdlc")).getBoolean()){
				// Reached only when a complete collection (numberpost above 0, non-empty title,
				// positive edition_id) failed to save. && keeps hEnregistre from running for
				// incomplete ones, which are dropped silently.
				if((vWD_sThreadprincipal).opEgal("")){
						WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				} else {
					fWD_mess(WDAPIHF.hErreurInfo());
				}
			}
			
			}
		}
		finally
		{
			if(parcoursVdlc != null) {
				parcoursVdlc.finParcours();
			}
		}
		
		//-----------------------------------------------------------------------		
		
		fWD_setvalue(new WDChaineU("PREF_UPDATED"),vWD_sDate);
		
		if(((vWD_sThreadprincipal).opDiff("")
		) & ((vWD_bFound.getBoolean()))){
			// Runs only with a callback name and at least one processed post.
			WDAPIVM.executeThreadPrincipal(vWD_sThreadprincipal);
		}
		
			return new WDBooleen(true);
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN FONCTION W-DEV ***

/**
 * These overloads fill the missing trailing arguments with empty strings, so a bare URL call is an
 * interactive run with no status or progress controls.
 */
public static WDObjet fWD_sync_value(WDObjet pWD_sUrl){
	return fWD_sync_value(
			pWD_sUrl, new WDChaineU(""), new WDChaineU(""), new WDChaineU("")	);
	}// *** FIN FONCTION W-DEV ARG-DEFAUT ***

public static WDObjet fWD_sync_value(WDObjet pWD_sUrl, WDObjet pWD_sfieldtext){
	return fWD_sync_value(
			pWD_sUrl, pWD_sfieldtext, new WDChaineU(""), new WDChaineU("")	);
	}// *** FIN FONCTION W-DEV ARG-DEFAUT ***

public static WDObjet fWD_sync_value(WDObjet pWD_sUrl, WDObjet pWD_sfieldtext, WDObjet pWD_sfieldprogress){
	return fWD_sync_value(
			pWD_sUrl, pWD_sfieldtext, pWD_sfieldprogress, new WDChaineU("")	);
	}// *** FIN FONCTION W-DEV ARG-DEFAUT ***

/**
 * Takes the error number from the feed. Only 201 has an effect: it clears the saved REG_EMAIL and
 * REG_CODE and their global copies, so later getValue calls return empty text for them.
 */
public static void  fWD_manage_Error(WDObjet pWD_nErrornum){
	GWDCPGlobalProcedure.initExecProcGlobale("Manage_Error");
	try
	{
		WDObjet vWD_nErrornum = WDParametre.traiterParametre(pWD_nErrornum,1,false,8);
	
		if(!vWD_nErrornum.opEgal(100) && !vWD_nErrornum.opEgal(101) && !vWD_nErrornum.opEgal(200))
			{
			if(vWD_nErrornum.opEgal(201))
				{
				// on supprime les données de registration
				fWD_setvalue(new WDChaineU("REG_EMAIL"), new WDChaineU(""));
				GWDPVDLC.vWD_gsEmailReg.setValeur("");
				fWD_setvalue(new WDChaineU("REG_CODE"), new WDChaineU(""));
				GWDPVDLC.vWD_gsCodeReg.setValeur("");
				}
			else if(!vWD_nErrornum.opEgal(400))
				{
				vWD_nErrornum.opEgal(500);
				}
			}
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV ***

/**
 * Hook run with the installed version before the file structures are updated; it always returns
 * true and changes no data.
 */
public static WDObjet fWD_updateDBBefore(WDObjet pWD_nVersionDBInstalled){
	GWDCPGlobalProcedure.initExecProcGlobale("UpdateDBBefore");
	try
	{
		WDObjet vWD_nversion = WDParametre.traiterParametre(pWD_nVersionDBInstalled,1,true,8);
		if((vWD_nversion).opSup(0)){
			if((vWD_nversion).opInf(10)){
			}
		}
		return new WDBooleen(true);
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN FONCTION W-DEV ***

/**
 * Thread body started by sync_value with the id of an article_image row, which it reads again by
 * id. A missing row ends the run, and an empty location means the row is done, so it is deleted. A
 * failed download keeps the row for sync_image to retry; on success the JPEG is saved under the
 * row's code and the row is deleted.
 */
public static void  fWD_sync_threadimage(WDObjet pWD_nid){
	GWDCPGlobalProcedure.initExecProcGlobale("Sync_threadimage");
	try
	{
		WDObjet vWD_sImage = new WDChaineU();
		WDObjet vWD_nid = WDParametre.traiterParametre(pWD_nid,1,false,8);
		WDObjet vWD_Myimage = new WDInstance(new WDImage());
		
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article_image")
				,WDAPIHF.getRubriqueSansCasseNiAccent("id"),vWD_nid);
		if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
			return;
		}
		
		// image déjà traitée : on supprime l'enregistrement
		if(WDAPIHF.getFichierSansCasseNiAccent("article_image")
				.getRubriqueSansCasseNiAccent("image_location").opEgal("")){
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean();
			return;
		}
		
		if(!WDAPIHttp.HTTPRequete((WDAPIHF.getFichierSansCasseNiAccent("article_image")
				.getRubriqueSansCasseNiAccent("image_location")).getString()).getBoolean()){
			fWD_mess(new WDChaineU("Nothing on [")
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("article_image")
					.getRubriqueSansCasseNiAccent("image_location"))
				.opPlus("]"));
			fWD_mess(WDAPIVM.erreurInfo(19));
		} else {
			vWD_sImage.setValeur(WDAPIChaine.completeRep((GWDPVDLC.vWD_gsImageFolder).getString()).opPlus((WDAPIHF
					.getFichierSansCasseNiAccent("article_image")
					.getRubriqueSansCasseNiAccent("code"))));
			
			// The body of the request above is read right away, before any other HTTP call can
			// replace it.
			vWD_Myimage.setValeur(WDAPIHttp.HTTPDonneResultat());
			WDAPIDessin.dSauveImageJPEG(vWD_Myimage,(vWD_sImage).getString());
			
			// l'image est enregistrée, l'enregistrement n'est plus utile
			if(!WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("article_image")).getBoolean()){
				fWD_mess(new WDChaineU("Error on delete: ").opPlus(WDAPIHF.hErreurInfo()));
			}
		}
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV SANS RETOUR VARIABLE ***

/**
 * Called between the steps of the sync procedures so that status texts and progress set by
 * indirection become visible.
 */
public static void  fWD_multiTask_VDLC(){
	// laisse l'affichage se rafraîchir pendant les traitements longs
	GWDCPGlobalProcedure.initExecProcGlobale("MultiTask_VDLC");
	try
	{
		WDAPIVM.multitache(-1);
	}
	finally
	{
	    GWDCPGlobalProcedure.finExecProcGlobale();
	}	
	}// *** FIN PROCEDURE W-DEV ***

}
