/*
 * Builds the HTML page shown in this internal window's single HTML control, either for one article
 * passed in as parameters or for a whole issue read from the local database. declarerGlobale
 * stores the window's seven parameters in the g-prefixed fields and then calls fWD_display_Content
 * when the seventh flag is false, or fWD_display_Vdlc when it is true. The issue path compares the
 * stored article count with the issue's expected post count. When articles are missing it calls
 * fWD_sync_VDLC to download them and write them into the article file, then renders every post
 * returned by qry_vdlc_post. Both paths end by assigning the finished page string to
 * mWD_HTM_CONTENT_DETAIL, so creerChamps must have created that control first.
 */
package com.rennonia.vdlc.wdgen;

import android.net.Uri;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlDINO;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;
import fr.pcsoft.wdjava.xml.dino.WDXMLNoeud;

public class GWDFIIW_NEWDISPLAY_PHONE extends WDFenetreInterne {
	/**
	 * The only child control; every display method writes its finished HTML into it, so it must
	 * exist before declarerGlobale triggers a display.
	 */
	public GWDHTM_CONTENT_DETAIL mWD_HTM_CONTENT_DETAIL ;
	/**
	 * The window parameters start as the unallocated reference and are replaced in
	 * declarerGlobale; gnId is the key used to look up the issue record.
	 */
	public WDObjet vWD_gnId=WDVarNonAllouee.ref ;
	public WDObjet vWD_gsContent=WDVarNonAllouee.ref ;
	public WDObjet vWD_gsImage=WDVarNonAllouee.ref ;
	public WDObjet vWD_gscategory=WDVarNonAllouee.ref ;
	public WDObjet vWD_gsTitle=WDVarNonAllouee.ref ;
	/**
	 * Compared with 0 in fWD_display_Content: any value above 0 appends the subscription block
	 * after the article.
	 */
	public WDObjet vWD_gbrestricted=WDVarNonAllouee.ref ;
	/**
	 * Selects the display mode; it is the only optional parameter and defaults to false.
	 */
	public WDObjet vWD_gbvdlc=WDVarNonAllouee.ref ;


	/**
	 * Renders a single article from the parameter fields rather than from the database, and needs
	 * no query or network access.
	 */
	public void fWD_display_Content()
	{
		initExecProcLocale("Display_Content");
		try{
		 
		WDObjet vWD_shtml=new WDChaineU() ;
		WDObjet vWD_surl=new WDChaineU() ;
		
		// vWD_surl is set here but is not used again in this method.
		vWD_surl.setValeur("");
		vWD_shtml.setValeur("<html>");
		
		// The banner style sheet is emitted only when gsImage names an existing local file, so
		// articles without an image get a plain page.
		if (WDAPIFichier.fFichierExiste(vWD_gsImage.getString()).getBoolean()) {
			vWD_shtml.setValeur(vWD_shtml.opPlus("<head><style>html,body {height: 100%;overflow: hidden;}.container {height: 100%;-webkit-perspective: 1px;perspective: 1px;-webkit-perspective-origin: 50% 22%;perspective-origin: 50% 22%;-webkit-overflow-scrolling: touch;overflow-x: hidden;overflow-y: scroll;}.banner {position: relative;-webkit-transform-style: preserve-3d;transform-style: preserve-3d;z-index: -100;}.banner .image {-webkit-transform: translateZ(-2px) scale(3);transform: translateZ(-2px) scale(3);width: 100%; max-height:300px;position: -webkit-sticky;top: 0px; left:0px;}</style>  </head>"));
		} 
		
		// The base font size comes from the fontsize item of the general file's current record, so
		// that record must already be loaded; for example, a value of 16 yields font-size:16px.
		vWD_shtml.setValeur(vWD_shtml.opPlus(new WDChaineU("<body  style='font-size:").opPlus(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("fontsize")).opPlus("px;background-color:white; margin:0;padding:0;'>")));
   		 
		// This check opens the container and content divs. It must stay in step with the check
		// before the closing divs, otherwise the markup ends up unbalanced.
		if (WDAPIFichier.fFichierExiste(vWD_gsImage.getString()).getBoolean()) {
			vWD_shtml.setValeur(vWD_shtml.opPlus(new WDChaineU("<div class='container'><div class='banner'><img src='file://").opPlus(vWD_gsImage).opPlus("' alt='' class='image' /></div>").opPlus("<div class='content'>")));
		} 
		
		vWD_shtml.setValeur(vWD_shtml.opPlus("<div style='width:100%;'><div style='width:100%;font-size:150%;font-weight:bold;padding:12px;background-color:#7F0000; color:#FFF;'>"));
		// With an empty category the title bar shows only the title; otherwise it shows, for
		// example, "Economy : Title".
		if (vWD_gscategory.opDiff("")) {
			vWD_shtml.setValeur(vWD_shtml.opPlus(vWD_gscategory.opPlus(" : ")));
		} 
		// gsContent is inserted as raw HTML, not escaped, so any markup in the article body
		// renders as markup.
		vWD_shtml.setValeur(vWD_shtml.opPlus(vWD_gsTitle.opPlus("</div></div>").opPlus("<div style='background-color:white;z-index:99;width:95%; padding:10px'>").opPlus(vWD_gsContent).opPlus("</div>")));
		
		// chaineConstruit replaces %1 in the subscription block with the lead-in phrase for a
		// single article. The issue view reuses the same block with a different phrase.
		if (vWD_gbrestricted.opSup(0)) {
			vWD_shtml.setValeur(vWD_shtml.opPlus(WDAPIChaine.chaineConstruit(new WDChaineU("<div style='width:100%;float:left;display:block;'><div style='text-align:center;border:4px solid #ddd;background:#EEE;padding:10px;margin:20px'><div style='font-size:140%;margin-bottom:20px;line-height:30px'>%1, <span style='color:#7D041A'>abonnez-vous</span> au Courrier Asie Hebdo</div><p style='text-align:left'>Vous pouvez souscrire au Courrier Asie Hebdo, parce qu'il a été conçu pour vous, qui êtes professionnellement présent en ce pays, en mission régulière ou bien qui vous destinez à travailler avec la Chine.</p><center><a href='https://www.dispatch-app.example/abonnement' style='color:#FFF' id='ABONNEMENT'><div style='color: #ffffff;background-color: #d9534f;border-color: #d43f3a;display: inline-block;padding: 6px 12px;margin-bottom: 0;font-size: 14px;font-weight: normal;line-height: 1.428571429;text-align: center;white-space: nowrap;vertical-align: middle;cursor: pointer;background-image: none;border: 1px solid transparent;border-radius: 4px;'>Voir les offres</div></a></center><div style='margin-top:20px;font-size:90%'>Déjà abonné ? Connectez-vous en cliquant sur le menu en haut à gauche, puis sur configuration.</div></div></div>"),new WDChaineU("Pour lire cet article"))));
		} 
		// Closes the content and container divs opened above under the same condition.
		if (WDAPIFichier.fFichierExiste(vWD_gsImage.getString()).getBoolean()) {
			vWD_shtml.setValeur(vWD_shtml.opPlus("</div></div>"));
		} 
		
		vWD_shtml.setValeur(vWD_shtml.opPlus("</body></html>"));
		
		mWD_HTM_CONTENT_DETAIL.setValeur(vWD_shtml);
		// setEtat runs only on this single-article path; fWD_display_Vdlc never calls it.
		mWD_HTM_CONTENT_DETAIL.setEtat(1);
		
	}
	finally
	{
		finExecProcLocale();
	}
}
	/**
	 * Renders a whole issue. Success ends with a WDVoid value, and every error path returns a
	 * false WDBooleen. An error dialog is shown when a query fails or the issue has no articles at
	 * all; a failed sync returns silently.
	 */
	public WDObjet fWD_display_Vdlc()
	{
		initExecProcLocale("Display_Vdlc");
		try{
		 
		WDObjet vWD_shtml=new WDChaineU() ;
		WDObjet vWD_sAll=new WDChaineU() ;
		WDObjet vWD_bRestricted=new WDBooleen() ;
		WDObjet vWD_simage=new WDChaineU() ;
		WDObjet vWD_surl=new WDChaineU() ;
		
		// sAll collects the HTML of every post, and bRestricted becomes true as soon as any single
		// post is restricted.
		vWD_sAll.setValeur("");
		vWD_bRestricted.setValeur(false);
		
		// Positions the vdlc file on the issue whose id equals gnId. All later reads of vdlc
		// items, such as edition_id, numberpost, numero and subtitle, come from this record.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("vdlc"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_gnId);
		// The count query is keyed on the issue's edition_id, even though its parameter is named
		// par_vdlc_id.
		WDAPIHF.getFichierSansCasseNiAccent("qry_article_count").getRubriqueSansCasseNiAccent("par_vdlc_id").setValeur(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id"));
		
		if (!WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_article_count")).getBoolean()) {
			WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			return new WDBooleen(false);
		} 
		
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_article_count"));
		
		// Three cases follow. For example, with 0 stored and 0 expected, an error is shown and the
		// method stops. With 3 stored and 5 expected, a sync runs first. With 5 stored and 5
		// expected, rendering starts immediately. The two tests are combined with a
		// non-short-circuit &, so both are always evaluated.
		if (WDAPIHF.getFichierSansCasseNiAccent("qry_article_count").getRubriqueSansCasseNiAccent("nbarticle").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numberpost").opEgal(0)) {
			WDAPIDialogue.erreur("Aucun article pour ce numero");
			return new WDBooleen(false);
		} else if (WDAPIHF.getFichierSansCasseNiAccent("qry_article_count").getRubriqueSansCasseNiAccent("nbarticle").opInf(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numberpost"))) {
			// The hourglass is switched on for the network sync and must be switched off on both
			// the failure and the success branch.
			WDAPIDivers.sablier(true);
			// If either the registered email or the code is empty, the request falls back to fixed
			// demo credentials instead of the user's own.
			if (GWDPVDLC.vWD_gsEmailReg.opEgal("") | GWDPVDLC.vWD_gsCodeReg.opEgal("")) {
				vWD_surl.setValeur(new WDChaineU("https://www.dispatch-app.example/mobile/?mobilerequest=updatevdlc&mobileemail=demo@dispatch-app.example&mobileid=").opPlus(GWDPVDLC.vWD_gsMobileID).opPlus("&mobilecode=DEMO&mobilepostid=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id")));
			} else {
				// Uri.encode escapes the email but leaves "@" intact, because it is passed as an
				// allowed character; the code is fully encoded.
				vWD_surl.setValeur(new WDChaineU("https://www.dispatch-app.example/mobile/?mobilerequest=updatevdlc&mobileemail=").opPlus(Uri.encode(GWDPVDLC.vWD_gsEmailReg.getString(), "@")).opPlus("&mobileid=").opPlus(GWDPVDLC.vWD_gsMobileID).opPlus("&mobilecode=").opPlus(Uri.encode(GWDPVDLC.vWD_gsCodeReg.getString())).opPlus("&mobilepostid=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id")));
			} 
			if (!fWD_sync_VDLC(vWD_surl).getBoolean()) {
				WDAPIDivers.sablier(false);
				return new WDBooleen(false);
			} 
			WDAPIDivers.sablier(false);
			// After a successful sync the main window redraws its issue list, so the newly
			// downloaded articles appear there as well.
			GWDPVDLC.ms_Project.getWIN_NEWMAIN_PHONE().fWD_display_vdlc();
		} 
		
		// Runs only after any sync has finished, so the posts just written to the article file are
		// included in the result.
		WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("par_edition_id").setValeur(WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("edition_id"));
		if (!WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post")).getBoolean()) {
			WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
			return new WDBooleen(false);
		} 
		
		IWDParcours parcours1 = null;
		try
		{
		// pourTout walks every row of qry_vdlc_post, and the finally block below always ends the
		// traversal, even when an exception is thrown.
		parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post"),null, true);
		while(parcours1.testParcours())
		{
			vWD_shtml.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("content"));
			// completeRep makes sure the image folder ends with a separator before the stored file
			// name is appended. image_location holds only a file name, as written by
			// fWD_sync_VDLC.
			vWD_simage.setValeur(WDAPIChaine.completeRep(GWDPVDLC.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("image_location")));
			
			// vWD_surl is reused here to hold the image block; an image tag is built even for
			// posts whose image_location is empty.
			vWD_surl.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("<div style='width:100%;'><img src='file://%1' style='width:100%; height:auto;'></div>"),vWD_simage));
			if (WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("restricted").getBoolean()) {
				vWD_bRestricted.setValeur(true);
			} 
			
			// Each post adds a rule, a "category : title" heading, the image block, the raw
			// content and its creation date formatted as DD/MM/YYYY.
			vWD_sAll.setValeur(vWD_sAll.opPlus(new WDChaineU("<hr/><div style='font-size:150%;font-weight:bold;margin-bottom:10px'><span style='color:rgb(139, 0, 28);'>").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("category")).opPlus("</span>").opPlus(" : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("title")).opPlus("</div>").opPlus(vWD_surl).opPlus("<div style='width:100%;'>").opPlus(vWD_shtml).opPlus("</div>").opPlus("<div style='text-align:right;'>").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("create_date"),"DD/MM/YYYY")).opPlus("</div>")));
		} 
		}
		finally
		{
			if (parcours1 != null) {
				parcours1.finParcours();
			}
		}
		// Cleared so that an empty issue leaves shtml empty and skips the page wrapper below.
		vWD_shtml.setValeur("");
		
		if (vWD_sAll.opDiff("")) {
			vWD_shtml.setValeur(vWD_sAll);
			// The issue header is placed in front of the collected posts; %1 becomes the issue
			// number and %2 the subtitle.
			vWD_shtml.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("<p style='font-size:150%;font-weight:bold;text-align:center;margin:20px 0 0 0;border-bottom:none;'>Courrier Asie Hebdo <span style='color:#7D041A'>%1</span></p><div style='text-align:center;font-weight:bold; font-size:16px;'>%2</div>"),new String[]{WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("numero").getString(),WDAPIHF.getFichierSansCasseNiAccent("vdlc").getRubriqueSansCasseNiAccent("subtitle").getString()}).opPlus(vWD_shtml));
		} 
		
		// If no rows were returned, the control still receives an empty string and no html or body
		// tags.
		if (vWD_shtml.opDiff("")) {
			vWD_shtml.setValeur(new WDChaineU("<html><head></head><body  style='font-size:").opPlus(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("fontsize")).opPlus("px;background-color:white'>").opPlus("<div>").opPlus(vWD_shtml).opPlus("\r\n").opPlus("</div>"));
			// One restricted post is enough to add the subscription block once, at the end of the
			// whole issue.
			if (vWD_bRestricted.getBoolean()) {
				vWD_shtml.setValeur(vWD_shtml.opPlus(WDAPIChaine.chaineConstruit(new WDChaineU("<div style='width:100%;float:left;display:block;'><div style='text-align:center;border:4px solid #ddd;background:#EEE;padding:10px;margin:20px'><div style='font-size:140%;margin-bottom:20px;line-height:30px'>%1, <span style='color:#7D041A'>abonnez-vous</span> au Courrier Asie Hebdo</div><p style='text-align:left'>Vous pouvez souscrire au Courrier Asie Hebdo, parce qu'il a été conçu pour vous, qui êtes professionnellement présent en ce pays, en mission régulière ou bien qui vous destinez à travailler avec la Chine.</p><center><a href='https://www.dispatch-app.example/abonnement' style='color:#FFF' id='ABONNEMENT'><div style='color: #ffffff;background-color: #d9534f;border-color: #d43f3a;display: inline-block;padding: 6px 12px;margin-bottom: 0;font-size: 14px;font-weight: normal;line-height: 1.428571429;text-align: center;white-space: nowrap;vertical-align: middle;cursor: pointer;background-image: none;border: 1px solid transparent;border-radius: 4px;'>Voir les offres</div></a></center><div style='margin-top:20px;font-size:90%'>Déjà abonné ? Connectez-vous en cliquant sur le menu en haut à gauche, puis sur configuration.</div></div></div>"),new WDChaineU("Pour lire le numéro entier"))));
			} 
			
			vWD_shtml.setValeur(vWD_shtml.opPlus("</body></html>"));
		} 
		
		mWD_HTM_CONTENT_DETAIL.setValeur(vWD_shtml);
		
		return new WDVoid("fWD_display_Vdlc");
	}
	finally
	{
		finExecProcLocale();
	}
}
	/**
	 * Fetches an XML feed of posts from the given URL and upserts each post into the article file,
	 * downloading missing images along the way. It returns true only when the feed arrived,
	 * reported no error and carried a valid current date. Individual posts that fail to save do
	 * not make it return false.
	 */
	public WDObjet fWD_sync_VDLC(WDObjet vWD_surl)
	{
		initExecProcLocale("Sync_VDLC");
		try{
		 
		WDObjet vWD_sReturn=new WDChaineU() ;
		WDObjet vWD_sError=new WDChaineU() ;
		WDObjet vWD_bFound=new WDBooleen() ;
		WDObjet vWD_DB=WDVarNonAllouee.ref ;
		WDObjet vWD_nerror=new WDEntier() ;
		WDObjet vWD_sDate=new WDChaineU() ;
		WDObjet vWD_npostid=new WDEntier() ;
		WDObjet vWD_sValue=new WDChaineU() ;
		WDObjet vWD_simage=new WDChaineU() ;
		WDObjet vWD_Myimage=WDVarNonAllouee.ref ;
		WDObjet vWD_sImageCode=new WDChaineU() ;
		WDObjet vWD_nValue=new WDEntier() ;
		WDObjet vWD_mypost=WDVarNonAllouee.ref ;
		WDObjet vWD_myxmldoc=WDVarNonAllouee.ref ;
		
		// Paramètre d'entrée : surl
		vWD_surl=WDParametre.traiterParametre(vWD_surl, 1, false, 16);
		
		vWD_bFound.setValeur(false);
		// Resets the HTTP error-handling switch before the request is sent.
		WDAPIHttp.IgnoreErreur.setValeur(0);
		if (!WDAPIHttp.HTTPRequete(vWD_surl.getString()).getBoolean()) {
			return new WDBooleen(false);
		} 
		
		// The raw response body is converted to Unicode with code page 65001 before any check is
		// made on it.
		vWD_sReturn.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2),65001));
		
		// A response of 10 characters or fewer is treated as a failure rather than as an XML
		// document.
		if (WDAPIChaine.taille(vWD_sReturn).opInfEgal(10)) {
			vWD_sError.setValeur(WDAPIHttp.HTTPDonneResultat(1));
			return new WDBooleen(false);
		} 
		
		vWD_myxmldoc = new WDInstance(new WDXMLDocument());
		// The response is first written to the log file, and the XML is then opened from that
		// file, so the log always holds the last feed received.
		WDAPIFichier.fSauveTexte(GWDPVDLC.vWD_gsLogfile.getString(),vWD_sReturn);
	   	vWD_myxmldoc.setValeur(WDAPIXmlDINO.xmlOuvre(GWDPVDLC.vWD_gsLogfile,2));
		
		if (WDObjet.ErreurDetectee.getBoolean()) {
			return new WDBooleen(false);
		} 
		
		// A parsed document that has no root node counts as a failure.
		if (vWD_myxmldoc.getProp(EWDPropriete.PROP_NOEUDRACINE).getOccurrence().opInfEgal(0)) {
			return new WDBooleen(false);
		} 
		vWD_nerror.setValeur(WDAPIChaine.val(vWD_myxmldoc.get("data").get("errornum")));
		
		// A positive errornum in the feed is passed to fWD_manage_Error, and no posts are
		// processed.
		if (vWD_nerror.opSup(0)) {
			vWD_sError.setValeur(vWD_myxmldoc.get("data").get("error"));
			GWDCPGlobalProcedure.fWD_manage_Error(vWD_nerror);
			return new WDBooleen(false);
		} 
		
		vWD_sDate.setValeur(WDAPIChaine.val(vWD_myxmldoc.get("data").get("currentdate")));
		
		// The current date is checked by appending "00" and testing the result as a date-time. An
		// empty or invalid value aborts the sync before any article is written.
		if (vWD_sDate.opEgal("") | !WDAPIDate.dateheureValide(vWD_sDate.opPlus("00")).getBoolean()) {
			return new WDBooleen(false);
		} 
		vWD_Myimage = new WDInstance(new WDImage());
		
		vWD_nValue.setValeur(vWD_myxmldoc.get("data").get("post_data").getProp(EWDPropriete.PROP_OCCURRENCE));
		vWD_mypost= new WDInstance(new WDXMLNoeud(null));
		
		IWDParcours parcours2 = null;
		try
		{
		// Iterates over every post_data child of the data node, with vWD_mypost as the loop
		// variable.
		parcours2 = WDParcoursFactory.pourTout(vWD_myxmldoc.get("data"),vWD_mypost,null,null,new WDChaineU("post_data"),2);
		while(parcours2.testParcours())
		{
			vWD_npostid.setValeur(WDAPIChaine.val(parcours2.getVariableParcours().get("post_id")));
			GWDCPGlobalProcedure.fWD_mess(new WDChaineU("POST:").opPlus(vWD_npostid));
			
			// Posts whose id is 0 or negative, including a missing or non-numeric post_id, are
			// skipped entirely.
			if (!vWD_npostid.opInfEgal(0)) {
				
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("post_id"), vWD_npostid);
				// If no article with this post_id exists, hRaz clears the record buffer, so the
				// fields below fill a blank record instead of overwriting whichever record was
				// current.
				if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article"));
				} 
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("post_id").setValeur(vWD_npostid);
				// The name is derived from the id; for example, post_id 42 gives "post-42".
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("name").setValeur(new WDChaineU("post-").opPlus(WDAPINum.numeriqueVersChaine(vWD_npostid)));
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("title"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("title").setValeur(vWD_sValue);
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("create_date"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("create_date").setValeur(vWD_sValue);
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("blog"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("blog").setValeur(WDAPIChaine.val(vWD_sValue));
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("category"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("category").setValeur(vWD_sValue);
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("sortarticle"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("sortarticle").setValeur(vWD_sValue);
				
				// A non-blog post takes its edition_id from the feed; a blog post gets 0, which
				// keeps it out of qry_vdlc_post for any real edition.
				if (WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("blog").opEgal(false)) {
					vWD_sValue.setValeur(parcours2.getVariableParcours().get("edition_id"));
					WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("edition_id").setValeur(WDAPIChaine.val(vWD_sValue));
				} else {
					WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("edition_id").setValeur(0);
				} 
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("description"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("description").setValeur(vWD_sValue);
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("content"));
				// Neutralise les tailles de police imposées par le contenu
				if (WDAPIChaine.chaineOccurrence(vWD_sValue,new WDChaineU("font-size:"),4).opSup(0)) {
					vWD_sValue.setValeur(WDAPIChaine.remplace(vWD_sValue,new WDChaineU("font-size:"),new WDChaineU("font_size:"),4));
				} 
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("content").setValeur(vWD_sValue);
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("restricted"));
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("restricted").setValeur(WDAPIChaine.val(vWD_sValue));
				
				vWD_sValue.setValeur(parcours2.getVariableParcours().get("image_location"));
				// The image location is cleared first and set again only once a local image has
				// been confirmed or saved, so a failed download leaves it empty.
				WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("image_location").setValeur("");
				// The local file name is fixed per post; for example, post_id 42 gives "42_0.jpg"
				// in the image folder.
				vWD_sImageCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("post_id").opPlus("_0.jpg"));
				
				if (vWD_sValue.opDiff("")) {
					vWD_simage.setValeur(WDAPIChaine.completeRep(GWDPVDLC.vWD_gsImageFolder.getString()).opPlus(vWD_sImageCode));
					// An existing file is reused only if it loads as a valid image. If it does
					// not, the image location stays empty and the download below runs and
					// overwrites the file.
					if (WDAPIFichier.fFichierExiste(vWD_simage.getString()).opSup(0)) {
						vWD_Myimage.setValeur(WDAPIDessin.dChargeImage(vWD_simage));
						GWDCPGlobalProcedure.fWD_multiTask_VDLC();
						if (vWD_Myimage.getProp(EWDPropriete.PROP_VALIDE).getBoolean()) {
							WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
						} 
						
					} 
					
					if (WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("image_location").opEgal("")) {
						// A failed image download is only logged; the article is still saved
						// without an image.
						if (!WDAPIHttp.HTTPRequete(vWD_sValue.getString()).getBoolean()) {
							GWDCPGlobalProcedure.fWD_mess(new WDChaineU("Nothing on [").opPlus(vWD_sValue).opPlus("] Error:").opPlus(WDAPIVM.erreurInfo(19)));
						} else {
							vWD_Myimage.setValeur(WDAPIHttp.HTTPDonneResultat());
							WDAPIDessin.dSauveImageJPEG(vWD_Myimage,vWD_simage.getString());
							WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("image_location").setValeur(vWD_sImageCode);
						} 
						
					} 
					
				} 
				
				// bFound is set for every post that was processed, but it does not affect the
				// return value.
				vWD_bFound.setValeur(true);
				// A save error is only logged, and the loop goes on to the next post.
				if (!WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
					GWDCPGlobalProcedure.fWD_mess(WDAPIHF.hErreurInfo());
				} 
				
			} 
			
		} 
		}
		finally
		{
			if (parcours2 != null) {
				parcours2.finParcours();
			}
		}
		// The server's current date is recorded as PREF_UPDATED only after every post has been
		// processed.
		GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("PREF_UPDATED"),vWD_sDate);
		
		return new WDBooleen(true);
	}
	finally
	{
		finExecProcLocale();
	}
}
	/**
	 * Receives the window parameters in order: id, content, image path, category, title,
	 * restricted flag and an optional issue flag. Each of the first six that is missing is set to
	 * null and reported through erreurPassageParametreFenetre. For example, a call with six
	 * parameters leaves gbvdlc false and renders a single article.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		int WD_ntabParamLen = WD_tabParam == null ? 0 : WD_tabParam.length ;
		if(WD_ntabParamLen > 0) {
			vWD_gnId=WD_tabParam[0] ;
		} else {
			vWD_gnId=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
 		// Every value is also registered by name as a window global, including those set to null.
 		super.ajouterVariableGlobale ( "gnId",  vWD_gnId) ;
		if(1 < WD_ntabParamLen) {
			vWD_gsContent=WD_tabParam[1] ;
		} else {
			vWD_gsContent=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 2);
		}
 		super.ajouterVariableGlobale ( "gsContent",  vWD_gsContent) ;
		if(2 < WD_ntabParamLen) {
			vWD_gsImage=WD_tabParam[2] ;
		} else {
			vWD_gsImage=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 3);
		}
 		super.ajouterVariableGlobale ( "gsImage",  vWD_gsImage) ;
		if(3 < WD_ntabParamLen) {
			vWD_gscategory=WD_tabParam[3] ;
		} else {
			vWD_gscategory=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 4);
		}
 		super.ajouterVariableGlobale ( "gscategory",  vWD_gscategory) ;
		if(4 < WD_ntabParamLen) {
			vWD_gsTitle=WD_tabParam[4] ;
		} else {
			vWD_gsTitle=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 5);
		}
 		super.ajouterVariableGlobale ( "gsTitle",  vWD_gsTitle) ;
		if(5 < WD_ntabParamLen) {
			vWD_gbrestricted=WD_tabParam[5] ;
		} else {
			vWD_gbrestricted=null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 6);
		}
 		super.ajouterVariableGlobale ( "gbrestricted",  vWD_gbrestricted) ;
		if(6 < WD_ntabParamLen) {
			vWD_gbvdlc=WD_tabParam[6] ;
		} else {
			vWD_gbvdlc=new WDBooleen(false) ;
		}
 		super.ajouterVariableGlobale ( "gbvdlc",  vWD_gbvdlc) ;
 		// Type normalisation happens after all the values have been registered, and the display
 		// call that follows uses the normalised fields.
 		vWD_gnId=WDParametre.traiterParametre(vWD_gnId,1,false,8) ;
 		vWD_gsContent=WDParametre.traiterParametre(vWD_gsContent,2,false,16) ;
 		vWD_gsImage=WDParametre.traiterParametre(vWD_gsImage,3,false,16) ;
 		vWD_gscategory=WDParametre.traiterParametre(vWD_gscategory,4,false,16) ;
 		vWD_gsTitle=WDParametre.traiterParametre(vWD_gsTitle,5,false,16) ;
 		vWD_gbrestricted=WDParametre.traiterParametre(vWD_gbrestricted,6,false,1) ;
 		vWD_gbvdlc=WDParametre.traiterParametre(vWD_gbvdlc,7,false,1) ;
		// The display is built here at declaration time, so the HTML control must already have
		// been created by creerChamps.
		if (!vWD_gbvdlc.getBoolean()) {
			fWD_display_Content();
		} else {
			fWD_display_Vdlc();
		} 
		
	}	
	@Override
	public void activerEcoute(){
	}
	@Override
	protected void creerChamps(){
		// Creates the single HTML control that initialiserObjet then initialises and attaches to
		// the window.
		mWD_HTM_CONTENT_DETAIL = new GWDHTM_CONTENT_DETAIL();
	}
@Override
	public void initialiserObjet(){
		super.initialiserObjet();
		super.setQuid(2952245259657214819L);
		super.setChecksum("816558031");
		super.setNom("IW_NEWDISPLAY_PHONE");
		super.setMenuContextuel(null);
		super.setNote("");
		// The window is 320 by 402 and the HTML control inside it is 320 by 400, placed at 0,0.
		super.setTailleInitiale(320,402);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setCouleurFond(15066597);
		activerEcoute();
		mWD_HTM_CONTENT_DETAIL.initialiserObjet();
		// The control is registered under the name HTM_CONTENT_DETAIL after its own
		// initialisation, and before the window completes its own.
		super.ajouter ( "HTM_CONTENT_DETAIL",  mWD_HTM_CONTENT_DETAIL ) ;
		super.terminerInitialisation();
}
	@Override
	public boolean isUniteAffichageLogique(){
		return false;
	}
	/**
	 * Inner class for the HTML control; it attaches itself to the enclosing window through
	 * getWDFenetreInterneThis.
	 */
	class GWDHTM_CONTENT_DETAIL extends WDChampHTML {
		@Override
		public void activerEcoute(){
		}
		@Override
		public void initialiserObjet(){
		super.initialiserObjet();
		super.setFenetreInterne(GWDFIIW_NEWDISPLAY_PHONE.this.getWDFenetreInterneThis());
		super.setQuid(2952245259657411427L);
		super.setChecksum("816750535");
		super.setNom("HTM_CONTENT_DETAIL");
		super.setType(23);
		super.setLibelle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setNavigable(false);
		super.setEtatInitial(1);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,400);
		// Starts empty; its content is set only by the display methods.
		super.setValeurInitiale("");
		super.setPlan(0);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(10,1000,1000,1000,1000);
		super.setSecuriteHTML(true);
		super.setParamZoom(false);
		super.setTauxParallaxe(0,0);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-6.0,0),-1);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,1,1));
		activerEcoute();
		super.terminerInitialisation();
		}
	}
	}
