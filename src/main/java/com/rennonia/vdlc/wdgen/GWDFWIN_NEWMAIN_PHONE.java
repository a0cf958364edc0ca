/*
 * Builds the main phone window of a news reader: a four-pane tab whose panes each hold one
 * repeated list (current issue posts, past editions, blog posts, books), two hidden helper labels,
 * an action bar and a left sliding menu. The lists are filled from the local database:
 * fWD_display_tab picks one loader per pane number, and each loader clears its list and adds one
 * row per record, with the values matched to that list's attributes. On opening, declarerGlobale
 * prepares the settings record and runs a blocking first sync when the article file is empty. init
 * then shows pane 1 and, if no sync ran, starts one in the SYNCDATA thread. Tapping a row writes a
 * display type 1 to 4 into a project global and opens WIN_NEWDISPLAY_PHONE. Controls are created
 * in creerChamps and only become usable after initialiserObjet has configured each one and added
 * it to its parent.
 */
package com.rennonia.vdlc.wdgen;

import android.net.Uri;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFWIN_NEWMAIN_PHONE extends WDFenetre
{
	/**
	 * Holds the unallocated reference until declarerGlobale replaces it with a boolean that starts
	 * false and is set true after the blocking first sync. init reads it to decide whether to
	 * start a background sync, so init relies on declarerGlobale having run first.
	 */
	public WDObjet vWD_gbSyncdone=WDVarNonAllouee.ref;
	/**
	 * Tab control with four panes, each owning one looper. The loopers are fields of this class
	 * and exist as soon as the tab is constructed, but each one is configured only when its pane's
	 * initialiserSousObjets runs. The modification handler below reloads the chosen pane.
	 */
	class GWDTAB_VDLC extends WDOnglet
	{
		/**
		 * List of the current issue's posts, with five attributes and five row controls. The row
		 * rectangle is 320 by 272. Selecting a row opens the display window with display type 1.
		 */
		class GWDLOOP_CURRENT extends WDZoneRepetee
		{
			class GWDATT_IMG extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_IMG");
					// mWD_IMG_ARTICLE is declared further down in the looper. It is already built
					// here because this method runs from initialiserSousObjets, after the whole
					// looper object, and so all its field initialisers, has been constructed.
					setChampAssocie(mWD_IMG_ARTICLE);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_CURRENT.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_IMG mWD_ATT_IMG = new GWDATT_IMG();
			class GWDATT_TITLE extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_TITLE");
					// This attribute drives the value of STC_TITLE. fWD_display_current passes the
					// post category as the second row value, so the category is what appears in
					// this label.
					setChampAssocie(mWD_STC_TITLE);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_CURRENT.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_TITLE mWD_ATT_TITLE = new GWDATT_TITLE();
			class GWDATT_CONTENT extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_CONTENT");
					// Drives STC_CONTENT, which receives the post title, the third value of each
					// row added by fWD_display_current.
					setChampAssocie(mWD_STC_CONTENT);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_CURRENT.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_CONTENT mWD_ATT_CONTENT = new GWDATT_CONTENT();
			// The lock image is shown or hidden per row
			class GWDATT_LOCK extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_LOCK");
					setChampAssocie(mWD_IMG_LOCK);
					// Here the row value sets visibility, not content. fWD_display_current passes
					// true for posts whose restricted field equals 1, so the lock image appears
					// only on those rows.
					setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					GWDLOOP_CURRENT.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_LOCK mWD_ATT_LOCK = new GWDATT_LOCK();
			class GWDATT_ID extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					// No control is associated, so the value lives only in the row data.
					// fWD_display_current stores post_id here, and it can be read back with
					// get(row), as LOOP_VDLC does with its own id attribute.
					setNom("ATT_ID");
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_CURRENT.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
			/**
			 * Empty label that draws the frame of each row at (2,6), 312 by 264, so its bottom
			 * edge at 270 stays inside the 272-high row. It has altitude 1, the lowest of the
			 * row's controls, which keeps it under the image and texts.
			 */
			class GWDSTC_BORDER extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951953249270337140L);
					setChecksum("961086883");
					setNom("STC_BORDER");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(2, 6);
					setTailleInitiale(312, 264);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(1);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, 16777215, creerPolice_GEN("Arial",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(7,14803425,6381921,16777215,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_BORDER mWD_STC_BORDER = new GWDSTC_BORDER();
			/**
			 * Image area at the top of the row, 307 by 188 from (3,7), so it ends at y 195. Its
			 * value starts empty and is set per row through ATT_IMG.
			 */
			class GWDIMG_ARTICLE extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951953249270402676L);
					setChecksum("961154699");
					setNom("IMG_ARTICLE");
					setType(8);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(3, 7);
					setTailleInitiale(307, 188);
					setValeurInitiale("");
					setPlan(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(2);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setTransparence(1);
					setParamImage(8, 0, true, 100);
					setSymetrie(0);
					setZoneClicage(false);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					setOrientationExif(false);
					setParamAnimation(false, 300, true, false);
					setAnimationInitiale(false);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDIMG_ARTICLE mWD_IMG_ARTICLE = new GWDIMG_ARTICLE();
			/**
			 * Label for the post category. It sits at y 184 with height 21, so it overlaps the
			 * bottom 11 pixels of the image (which ends at 195). Altitude 3 is above the image's
			 * 2, which keeps the label visible over it.
			 */
			class GWDSTC_TITLE extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951953249270468212L);
					setChecksum("961217955");
					setNom("STC_TITLE");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(40, 184);
					setTailleInitiale(236, 21);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(3);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(16777215, 127, creerPolice_GEN("Arial",-8.0,1), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,127,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_TITLE mWD_STC_TITLE = new GWDSTC_TITLE();
			/**
			 * Label for the post title, from y 213 with height 51, so it ends at 264, inside the
			 * frame's bottom edge at 270.
			 */
			class GWDSTC_CONTENT extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951953249270533748L);
					setChecksum("961283491");
					setNom("STC_CONTENT");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(8, 213);
					setTailleInitiale(299, 51);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(4);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Arial",-8.0,1), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_CONTENT mWD_STC_CONTENT = new GWDSTC_CONTENT();
			/**
			 * Lock icon of 17 by 22 at the bottom right of the row (291,242), drawn above the
			 * other controls with altitude 5. Its visibility is set per row through ATT_LOCK.
			 */
			class GWDIMG_LOCK extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951953249271844468L);
					setChecksum("962596491");
					setNom("IMG_LOCK");
					setType(8);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(291, 242);
					setTailleInitiale(17, 22);
					setValeurInitiale("C:\\My Projects\\VDLC\\V2\\VDLC_android\\ANH12421_16_1.png");
					setPlan(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(5);
					setAncrageInitial(4, 1000, 1000, 1000, 1000);
					setTransparence(1);
					setParamImage(6, 0, true, 100);
					setSymetrie(0);
					setZoneClicage(false);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					setOrientationExif(false);
					setParamAnimation(false, 300, true, false);
					setAnimationInitiale(false);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDIMG_LOCK mWD_IMG_LOCK = new GWDIMG_LOCK();
			/**
			 * Turns on selection listening for the looper. selectionLigne below is the handler
			 * that acts on a selected row. The same override appears in all four loopers.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void initialiserSousObjets()
			{
				// Attributes are registered first, in a fixed order. zoneRepeteeAjouteLigne fills
				// rows by position in this order: image, title, content, lock, id. Swapping two
				// registrations here would swap the values shown in every row. The row controls
				// are added after all attributes.
				super.initialiserSousObjets();
				mWD_ATT_IMG.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_IMG);
				mWD_ATT_TITLE.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TITLE);
				mWD_ATT_CONTENT.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CONTENT);
				mWD_ATT_LOCK.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_LOCK);
				mWD_ATT_ID.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID);
				mWD_STC_BORDER.initialiserObjet();
				super.ajouterChamp("STC_BORDER", mWD_STC_BORDER);
				mWD_IMG_ARTICLE.initialiserObjet();
				super.ajouterChamp("IMG_ARTICLE", mWD_IMG_ARTICLE);
				mWD_STC_TITLE.initialiserObjet();
				super.ajouterChamp("STC_TITLE", mWD_STC_TITLE);
				mWD_STC_CONTENT.initialiserObjet();
				super.ajouterChamp("STC_CONTENT", mWD_STC_CONTENT);
				mWD_IMG_LOCK.initialiserObjet();
				super.ajouterChamp("IMG_LOCK", mWD_IMG_LOCK);
				creerAttributAuto();
			}
			@Override
			public void initialiserObjet()
			{
				// Uses the same sequence as the other loopers: base setup, properties, listener,
				// then sub-objects, then terminerInitialisation. The attributes bind to controls
				// only inside initialiserSousObjets, so the looper's own properties are set before
				// any row content exists.
				super.initialiserObjet();
				setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 320, 272);
				setQuid(2951953249270074996L);
				setChecksum("960837051");
				setNom("LOOP_CURRENT");
				setType(30);
				setLibelle("Zone répétée");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(1);
				// The tab is 432 high. Starting the list at y 35 with height 397 makes 35 + 397 =
				// 432, so the list fills the pane below a 35-pixel strip of tab headers.
				setPositionInitiale(0, 35);
				setTailleInitiale(320, 397);
				setValeurInitiale("");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(10, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setModeAscenseur(1, 1);
				setModeSelection(99);
				setSaisieEnCascade(false);
				setLettreAppel(65535);
				setEnregistrementSortieLigne(true);
				setPersistant(false);
				setParamAffichage(0, 1, 317, 272);
				setBtnEnrouleDeroule(true);
				setScrollRapide(false, null);
				setDeplacementParDnd(0);
				setSwipe(0, "", false, false, "", false, false);
				setRecyclageChamp(true);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
				setStyleLibelle(2171169, creerPolice_GEN("Arial",-8.0,0), -1);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,4,4,1,1));
				setStyleSeparateurVerticaux(false, -1);
				setStyleSeparateurHorizontaux(0, -1);
				setDessinerLigneVide(false);
				setCouleurCellule(-1, -1, 2171169, 7566309);
				setImagePlusMoins("C:\\My Projects\\VDLC\\V2\\VDLC_android\\Gabarits\\WM\\210 Material Design Red\\Material Design Red_Break_Pict@dpi160.png?E2_");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void selectionLigne()
			{
				// The base handler runs first. Then the selected row's position is read into an
				// integer.
				super.selectionLigne();
				WDObjet vWD_npos=new WDEntier();
				vWD_npos.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
				// The branch runs only for positions of 1 and above. A result of 0 or less, which
				// is what the looper returns when no row is selected, does nothing.
				if(vWD_npos.opInfEgal(0)==false)
				{
					// The four loopers write 1, 2, 3 and 4 here, the same numbers fWD_display_tab
					// uses for their panes. The display window receives the number through this
					// project global and not as an argument.
					GWDPVDLC.ms_Project.vWD_gnTypeDisplay.setValeur(1);
					// The argument is the row position in the list, 1-based, not the post_id kept
					// in ATT_ID.
					WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE, new WDObjet[]{vWD_npos});
					// Removes the selection after opening the child window, so the list shows no
					// selected row once the user is back.
					WDAPIZoneRepetee.zoneRepeteeSelectMoins(this);
				}
			}
		}
		public GWDLOOP_CURRENT mWD_LOOP_CURRENT = new GWDLOOP_CURRENT();
		/**
		 * List of past editions, row 320 by 130, with four attributes: image, a two-line number
		 * and subtitle, a title, and the edition id. Selecting a row passes the edition id instead
		 * of the row position.
		 */
		class GWDLOOP_VDLC extends WDZoneRepetee
		{
			class GWDATT_IMG_VDLC extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_IMG_VDLC");
					// Receives the image path built by fWD_display_vdlc from the image folder and
					// the editorial article's image_location.
					setChampAssocie(mWD_IMG_VDLC);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_VDLC.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_IMG_VDLC mWD_ATT_IMG_VDLC = new GWDATT_IMG_VDLC();
			class GWDATT_TITLE_VDLC extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_TITLE_VDLC");
					// Receives numero and subtitle joined by a CR LF, so the label shows them on
					// two lines. For example, numero 12 and subtitle Spring gives the text "12", a
					// line break, then "Spring".
					setChampAssocie(mWD_STC_TITLE_VDLC);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_VDLC.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_TITLE_VDLC mWD_ATT_TITLE_VDLC = new GWDATT_TITLE_VDLC();
			class GWDATT_CONTENT_VDLC extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_CONTENT_VDLC");
					// Receives the editorial article's title, or the edition title when the
					// edition has no editorial article.
					setChampAssocie(mWD_STC_CONTENT_VDLC);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_VDLC.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_CONTENT_VDLC mWD_ATT_CONTENT_VDLC = new GWDATT_CONTENT_VDLC();
			class GWDATT_ID_VDLC extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_ID_VDLC");
					// Holds vdlc.id for each row. It is not bound to a control and is read back by
					// selectionLigne with mWD_ATT_ID_VDLC.get(row).
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_VDLC.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_ID_VDLC mWD_ATT_ID_VDLC = new GWDATT_ID_VDLC();
			/**
			 * Frame of 311 by 122 from (3,4), ending at 126, inside the 130-high row.
			 */
			class GWDSTC_BORDER_VDLC extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2952252488203610741L);
					setChecksum("932983244");
					setNom("STC_BORDER_VDLC");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(3, 4);
					setTailleInitiale(311, 122);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(1);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, 16777215, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(7,14803425,6381921,16777215,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_BORDER_VDLC mWD_STC_BORDER_VDLC = new GWDSTC_BORDER_VDLC();
			/**
			 * Thumbnail at the left of the row, 92 by 108 from (6,8). The texts start at x 106 = 6
			 * + 92 + 8, which leaves an 8-pixel gap after the image.
			 */
			class GWDIMG_VDLC extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2952252415188821920L);
					setChecksum("932640718");
					setNom("IMG_VDLC");
					setType(8);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(6, 8);
					setTailleInitiale(92, 108);
					setValeurInitiale("");
					setPlan(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(2);
					setAncrageInitial(0, 1000, 1000, 1000, 1000);
					setTransparence(1);
					setParamImage(6, 0, true, 100);
					setSymetrie(0);
					setZoneClicage(false);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					setOrientationExif(false);
					setParamAnimation(false, 300, true, false);
					setAnimationInitiale(false);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDIMG_VDLC mWD_IMG_VDLC = new GWDIMG_VDLC();
			/**
			 * Two-line number and subtitle label at (106,8), 202 by 56. Its bottom edge is at 64.
			 */
			class GWDSTC_TITLE_VDLC extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2952252848981799277L);
					setChecksum("933919000");
					setNom("STC_TITLE_VDLC");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(106, 8);
					setTailleInitiale(202, 56);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(3);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-7.0,1), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_TITLE_VDLC mWD_STC_TITLE_VDLC = new GWDSTC_TITLE_VDLC();
			/**
			 * Title label starting at y 65, one pixel under the number label, and ending at 121,
			 * inside the frame's bottom edge at 126.
			 */
			class GWDSTC_CONTENT_VDLC extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2952253012191446805L);
					setChecksum("934809318");
					setNom("STC_CONTENT_VDLC");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(106, 65);
					setTailleInitiale(201, 56);
					setPlan(0);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(4);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-7.0,0), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_CONTENT_VDLC mWD_STC_CONTENT_VDLC = new GWDSTC_CONTENT_VDLC();
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_IMG_VDLC.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_IMG_VDLC);
				mWD_ATT_TITLE_VDLC.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TITLE_VDLC);
				mWD_ATT_CONTENT_VDLC.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CONTENT_VDLC);
				mWD_ATT_ID_VDLC.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID_VDLC);
				mWD_STC_BORDER_VDLC.initialiserObjet();
				super.ajouterChamp("STC_BORDER_VDLC", mWD_STC_BORDER_VDLC);
				mWD_IMG_VDLC.initialiserObjet();
				super.ajouterChamp("IMG_VDLC", mWD_IMG_VDLC);
				mWD_STC_TITLE_VDLC.initialiserObjet();
				super.ajouterChamp("STC_TITLE_VDLC", mWD_STC_TITLE_VDLC);
				mWD_STC_CONTENT_VDLC.initialiserObjet();
				super.ajouterChamp("STC_CONTENT_VDLC", mWD_STC_CONTENT_VDLC);
				creerAttributAuto();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
				// The row rectangle is 320 by 130. The looper itself has the same 397-high area
				// below the tab headers as the other lists.
				setRectCompPrincipal(0, 0, 320, 130);
				setQuid(2952252256272832202L);
				setChecksum("930450947");
				setNom("LOOP_VDLC");
				setType(30);
				setLibelle("Zone répétée");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(1);
				setPositionInitiale(0, 35);
				setTailleInitiale(320, 397);
				setValeurInitiale("");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(10, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setModeAscenseur(1, 1);
				setModeSelection(99);
				setSaisieEnCascade(false);
				setLettreAppel(65535);
				setEnregistrementSortieLigne(true);
				setPersistant(false);
				setParamAffichage(0, 1, 317, 130);
				setBtnEnrouleDeroule(true);
				setScrollRapide(false, null);
				setDeplacementParDnd(0);
				setSwipe(0, "", false, false, "", false, false);
				setRecyclageChamp(true);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
				setStyleLibelle(2171169, creerPolice_GEN("Roboto",-8.0,0), -1);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-234881024,4,4,1,1));
				setStyleSeparateurVerticaux(false, -1);
				setStyleSeparateurHorizontaux(0, -1);
				setDessinerLigneVide(false);
				setCouleurCellule(-1, -1, 2171169, 7566309);
				setImagePlusMoins("C:\\My Projects\\VDLC\\V2\\VDLC_android\\Gabarits\\WM\\210 Material Design Red\\Material Design Red_Break_Pict@dpi160.png?E2_");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				WDObjet vWD_npos=new WDEntier();
				WDObjet vWD_nid=new WDEntier();
				// The position is read first. The edition id is then taken from the hidden
				// attribute of that same row.
				vWD_npos.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
				if(vWD_npos.opInfEgal(0)==false)
				{
					// get(vWD_npos) returns the row's ATT_ID_VDLC value, which fWD_display_vdlc
					// filled with vdlc.id. So the display window gets an edition id, while the
					// other three loopers pass a row position.
					vWD_nid.setValeur(mWD_ATT_ID_VDLC.get(vWD_npos));
					// Display type 2 matches the collection pane's number in fWD_display_tab.
					GWDPVDLC.ms_Project.vWD_gnTypeDisplay.setValeur(2);
					WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE, new WDObjet[]{vWD_nid});
					WDAPIZoneRepetee.zoneRepeteeSelectMoins(this);
				}
			}
		}
		public GWDLOOP_VDLC mWD_LOOP_VDLC = new GWDLOOP_VDLC();
		/**
		 * List of blog posts, row 320 by 172: a title across the top, a description on the left
		 * and an image on the right. fWD_display_blog hides the image and widens the description
		 * when the image file is missing.
		 */
		class GWDLOOP_BLOG extends WDZoneRepetee
		{
			class GWDATT_IMG_BLOG extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_IMG_BLOG");
					// Receives the full image path. fWD_display_blog also tests that same path
					// with fFichierExiste to decide whether to show this image.
					setChampAssocie(mWD_IMG_BLOG);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BLOG.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_IMG_BLOG mWD_ATT_IMG_BLOG = new GWDATT_IMG_BLOG();
			class GWDATT_TITLE_BLOG extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_TITLE_BLOG");
					setChampAssocie(mWD_STC_TITLE_BLOG);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BLOG.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_TITLE_BLOG mWD_ATT_TITLE_BLOG = new GWDATT_TITLE_BLOG();
			class GWDATT_CONTENT_BLOG extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_CONTENT_BLOG");
					setChampAssocie(mWD_STC_CONTENT_BLOG);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BLOG.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_CONTENT_BLOG mWD_ATT_CONTENT_BLOG = new GWDATT_CONTENT_BLOG();
			class GWDATT_ID_BLOG extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_ID_BLOG");
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BLOG.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_ID_BLOG mWD_ATT_ID_BLOG = new GWDATT_ID_BLOG();
			class GWDSTC_BORDER_BLOG extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951980062857351015L);
					setChecksum("1067278073");
					setNom("STC_BORDER_BLOG");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(3, 5);
					setTailleInitiale(310, 163);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(1);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, 16777215, creerPolice_GEN("Roboto",-8.0,0), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(7,14803425,6381921,16777215,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_BORDER_BLOG mWD_STC_BORDER_BLOG = new GWDSTC_BORDER_BLOG();
			/**
			 * Image at the right of the row, 121 by 104 from (188,59), ending at x 309 and y 163.
			 * fWD_display_blog hides it per row when the file does not exist.
			 */
			class GWDIMG_BLOG extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951979972662689744L);
					setChecksum("1066932277");
					setNom("IMG_BLOG");
					setType(30001);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(188, 59);
					setTailleInitiale(121, 104);
					setValeurInitiale("");
					setPlan(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(2);
					setAncrageInitial(4, 1000, 1000, 1000, 1000);
					setTransparence(1);
					setParamImage(6, 0, true, 100);
					setSymetrie(0);
					setZoneClicage(true);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					setOrientationExif(false);
					setParamAnimation(false, 300, true, false);
					setAnimationInitiale(false);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDIMG_BLOG mWD_IMG_BLOG = new GWDIMG_BLOG();
			/**
			 * Title across the top of the row, 300 wide from (8,8).
			 */
			class GWDSTC_TITLE_BLOG extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951980393570958914L);
					setChecksum("1068404257");
					setNom("STC_TITLE_BLOG");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(8, 8);
					setTailleInitiale(300, 48);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(3);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-8.0,1), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_TITLE_BLOG mWD_STC_TITLE_BLOG = new GWDSTC_TITLE_BLOG();
			/**
			 * Description on the left, 182 wide from (8,64). fWD_display_blog changes its width
			 * only for rows without an image file.
			 */
			class GWDSTC_CONTENT_BLOG extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951980505240986391L);
					setChecksum("1069282064");
					setNom("STC_CONTENT_BLOG");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(8, 64);
					setTailleInitiale(182, 97);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(4);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-7.0,0), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_CONTENT_BLOG mWD_STC_CONTENT_BLOG = new GWDSTC_CONTENT_BLOG();
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_IMG_BLOG.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_IMG_BLOG);
				mWD_ATT_TITLE_BLOG.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TITLE_BLOG);
				mWD_ATT_CONTENT_BLOG.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CONTENT_BLOG);
				mWD_ATT_ID_BLOG.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID_BLOG);
				mWD_STC_BORDER_BLOG.initialiserObjet();
				super.ajouterChamp("STC_BORDER_BLOG", mWD_STC_BORDER_BLOG);
				mWD_IMG_BLOG.initialiserObjet();
				super.ajouterChamp("IMG_BLOG", mWD_IMG_BLOG);
				mWD_STC_TITLE_BLOG.initialiserObjet();
				super.ajouterChamp("STC_TITLE_BLOG", mWD_STC_TITLE_BLOG);
				mWD_STC_CONTENT_BLOG.initialiserObjet();
				super.ajouterChamp("STC_CONTENT_BLOG", mWD_STC_CONTENT_BLOG);
				creerAttributAuto();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 320, 172);
				setQuid(2951978628330797461L);
				setChecksum("1059813361");
				setNom("LOOP_BLOG");
				setType(30);
				setLibelle("Zone répétée");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(1);
				setPositionInitiale(0, 35);
				setTailleInitiale(320, 397);
				setValeurInitiale("");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(10, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setModeAscenseur(1, 1);
				setModeSelection(99);
				setSaisieEnCascade(false);
				setLettreAppel(65535);
				setEnregistrementSortieLigne(true);
				setPersistant(false);
				setParamAffichage(0, 1, 317, 172);
				setBtnEnrouleDeroule(true);
				setScrollRapide(false, null);
				setDeplacementParDnd(0);
				setSwipe(0, "", false, false, "", false, false);
				setRecyclageChamp(true);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
				setStyleLibelle(2171169, creerPolice_GEN("Roboto",-8.0,0), -1);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-234881024,4,4,1,1));
				setStyleSeparateurVerticaux(false, -1);
				setStyleSeparateurHorizontaux(0, -1);
				setDessinerLigneVide(false);
				setCouleurCellule(-1, -1, 2171169, 7566309);
				setImagePlusMoins("C:\\My Projects\\VDLC\\V2\\VDLC_android\\Gabarits\\WM\\210 Material Design Red\\Material Design Red_Break_Pict@dpi160.png?E2_");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				WDObjet vWD_npos=new WDEntier();
				vWD_npos.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
				if(vWD_npos.opInfEgal(0)==false)
				{
					GWDPVDLC.ms_Project.vWD_gnTypeDisplay.setValeur(3);
					WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE, new WDObjet[]{vWD_npos});
					WDAPIZoneRepetee.zoneRepeteeSelectMoins(this);
				}
			}
		}
		public GWDLOOP_BLOG mWD_LOOP_BLOG = new GWDLOOP_BLOG();
		/**
		 * List of books, row 320 by 208: the cover image on the left, and the title and
		 * description on the right. fWD_display_book resizes the title and description on each
		 * row.
		 */
		class GWDLOOP_BOOK extends WDZoneRepetee
		{
			class GWDATT_IMG_BOOK extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_IMG_BOOK");
					setChampAssocie(mWD_IMG_BOOK);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BOOK.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_IMG_BOOK mWD_ATT_IMG_BOOK = new GWDATT_IMG_BOOK();
			class GWDATT_TITLE_BOOK extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_TITLE_BOOK");
					setChampAssocie(mWD_STC_TITLE_BOOK);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BOOK.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_TITLE_BOOK mWD_ATT_TITLE_BOOK = new GWDATT_TITLE_BOOK();
			class GWDATT_CONTENT_BOOK extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_CONTENT_BOOK");
					setChampAssocie(mWD_STC_CONTENT_BOOK);
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BOOK.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_CONTENT_BOOK mWD_ATT_CONTENT_BOOK = new GWDATT_CONTENT_BOOK();
			class GWDATT_ID_BOOK extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setNom("ATT_ID_BOOK");
					setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_BOOK.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			public GWDATT_ID_BOOK mWD_ATT_ID_BOOK = new GWDATT_ID_BOOK();
			class GWDSTC_BORDER_BOOK extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951977739269345033L);
					setChecksum("1056578686");
					setNom("STC_BORDER_BOOK");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(4, 4);
					setTailleInitiale(308, 199);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(1);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, 16777215, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(8,14803425,6381921,16777215,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_BORDER_BOOK mWD_STC_BORDER_BOOK = new GWDSTC_BORDER_BOOK();
			/**
			 * Cover image of 119 by 187 at (8,8). Its height is the reference fWD_display_book
			 * uses to size the description, so changing it changes every book row's layout.
			 */
			class GWDIMG_BOOK extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951973195168770336L);
					setChecksum("1031404379");
					setNom("IMG_BOOK");
					setType(30001);
					setLibelle("");
					setMenuContextuelSysteme();
					setNote("");
					setNavigable(false);
					setEtatInitial(0);
					setPositionInitiale(8, 8);
					setTailleInitiale(119, 187);
					setValeurInitiale("");
					setPlan(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(2);
					setAncrageInitial(2, 1000, 1000, 1000, 1000);
					setTransparence(1);
					setParamImage(6, 0, true, 100);
					setSymetrie(0);
					setZoneClicage(true);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					setOrientationExif(false);
					setParamAnimation(false, 300, true, false);
					setAnimationInitiale(false);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(false);
					setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0), -1);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDIMG_BOOK mWD_IMG_BOOK = new GWDIMG_BOOK();
			/**
			 * Title label starting at (129,8), the same top as the cover. Its design height of 51
			 * is replaced on each row by the measured text height plus 5.
			 */
			class GWDSTC_TITLE_BOOK extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951973263888591518L);
					setChecksum("1031746561");
					setNom("STC_TITLE_BOOK");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(129, 8);
					setTailleInitiale(181, 51);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(3);
					setAncrageInitial(8, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-8.0,1), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_TITLE_BOOK mWD_STC_TITLE_BOOK = new GWDSTC_TITLE_BOOK();
			/**
			 * Description label. Its top and height are recomputed on each row from the title's
			 * height, so the design position (135,64) and height 133 serve only until a row is
			 * filled.
			 */
			class GWDSTC_CONTENT_BOOK extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
					setQuid(2951973366968747516L);
					setChecksum("1032687479");
					setNom("STC_CONTENT_BOOK");
					setType(3);
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0"));
					setLibelle("Libellé");
					setNote("");
					setEtatInitial(0);
					setPositionInitiale(135, 64);
					setTailleInitiale(171, 133);
					setPlan(0);
					setCadrageHorizontal(0);
					setCadrageVertical(0);
					setTailleMin(0, 0);
					setTailleMax(2147483647, 2147483647);
					setVisibleInitial(true);
					setAltitude(4);
					setAncrageInitial(10, 1000, 1000, 1000, 1000);
					setEllipse(0);
					setTauxParallaxe(0, 0);
					setPresenceLibelle(true);
					setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto",-7.0,0), 3);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDSTC_CONTENT_BOOK mWD_STC_CONTENT_BOOK = new GWDSTC_CONTENT_BOOK();
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_IMG_BOOK.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_IMG_BOOK);
				mWD_ATT_TITLE_BOOK.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TITLE_BOOK);
				mWD_ATT_CONTENT_BOOK.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CONTENT_BOOK);
				mWD_ATT_ID_BOOK.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ID_BOOK);
				mWD_STC_BORDER_BOOK.initialiserObjet();
				super.ajouterChamp("STC_BORDER_BOOK", mWD_STC_BORDER_BOOK);
				mWD_IMG_BOOK.initialiserObjet();
				super.ajouterChamp("IMG_BOOK", mWD_IMG_BOOK);
				mWD_STC_TITLE_BOOK.initialiserObjet();
				super.ajouterChamp("STC_TITLE_BOOK", mWD_STC_TITLE_BOOK);
				mWD_STC_CONTENT_BOOK.initialiserObjet();
				super.ajouterChamp("STC_CONTENT_BOOK", mWD_STC_CONTENT_BOOK);
				creerAttributAuto();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
				setRectCompPrincipal(0, 0, 320, 208);
				setQuid(2951973040549649755L);
				setChecksum("1031116450");
				setNom("LOOP_BOOK");
				setType(30);
				setLibelle("Zone répétée");
				setMenuContextuelSysteme();
				setNote("");
				setNavigable(false);
				setEtatInitial(1);
				setPositionInitiale(0, 35);
				setTailleInitiale(320, 397);
				setValeurInitiale("");
				setPlan(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(10, 1000, 1000, 1000, 1000);
				setNumTab(-1);
				setModeAscenseur(1, 1);
				setModeSelection(99);
				setSaisieEnCascade(false);
				setLettreAppel(65535);
				setEnregistrementSortieLigne(true);
				setPersistant(false);
				setParamAffichage(0, 1, 317, 208);
				setBtnEnrouleDeroule(true);
				setScrollRapide(false, null);
				setDeplacementParDnd(0);
				setSwipe(0, "", false, false, "", false, false);
				setRecyclageChamp(true);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(false);
				setStyleLibelle(2171169, creerPolice_GEN("Roboto",-8.0,0), -1);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-234881024,4,4,1,1));
				setStyleSeparateurVerticaux(false, -1);
				setStyleSeparateurHorizontaux(0, -1);
				setDessinerLigneVide(false);
				setCouleurCellule(-1, -1, 2171169, 7566309);
				setImagePlusMoins("C:\\My Projects\\VDLC\\V2\\VDLC_android\\Gabarits\\WM\\210 Material Design Red\\Material Design Red_Break_Pict@dpi160.png?E2_");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				WDObjet vWD_npos=new WDEntier();
				vWD_npos.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
				if(vWD_npos.opInfEgal(0)==false)
				{
					GWDPVDLC.ms_Project.vWD_gnTypeDisplay.setValeur(4);
					WDAPIFenetre.ouvreFille(GWDPVDLC.ms_Project.mWD_WIN_NEWDISPLAY_PHONE, new WDObjet[]{vWD_npos});
					WDAPIZoneRepetee.zoneRepeteeSelectMoins(this);
				}
			}
		}
		public GWDLOOP_BOOK mWD_LOOP_BOOK = new GWDLOOP_BOOK();
		@Override
		public void modification()
		{
			// The base handler runs first. Then the tab itself is passed; its value is the number
			// of the newly chosen pane, so switching panes re-runs that pane's query and rebuilds
			// its list each time.
			super.modification();
			GWDFWIN_NEWMAIN_PHONE.this.fWD_display_tab(this);
		}
		/**
		 * First pane, holding LOOP_CURRENT. The design label is replaced at run time by
		 * fWD_display_current with the issue number.
		 */
		class GWDTAB_VDLC_Volet1 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The looper is configured here, inside the pane, and then attached as the pane's
				// child under its control name.
				mWD_LOOP_CURRENT.initialiserObjet();
				super.ajouterFils("LOOP_CURRENT", mWD_LOOP_CURRENT);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTAB_VDLC.this.getWDOngletThis());
				setLibelle("Numero 00-00 (2000)");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDTAB_VDLC_Volet1 mWD_TAB_VDLC_Volet1 = new GWDTAB_VDLC_Volet1();
		class GWDTAB_VDLC_Volet2 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LOOP_VDLC.initialiserObjet();
				super.ajouterFils("LOOP_VDLC", mWD_LOOP_VDLC);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTAB_VDLC.this.getWDOngletThis());
				setLibelle("Collection");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDTAB_VDLC_Volet2 mWD_TAB_VDLC_Volet2 = new GWDTAB_VDLC_Volet2();
		class GWDTAB_VDLC_Volet3 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LOOP_BLOG.initialiserObjet();
				super.ajouterFils("LOOP_BLOG", mWD_LOOP_BLOG);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTAB_VDLC.this.getWDOngletThis());
				setLibelle("Blog");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDTAB_VDLC_Volet3 mWD_TAB_VDLC_Volet3 = new GWDTAB_VDLC_Volet3();
		class GWDTAB_VDLC_Volet4 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LOOP_BOOK.initialiserObjet();
				super.ajouterFils("LOOP_BOOK", mWD_LOOP_BOOK);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDTAB_VDLC.this.getWDOngletThis());
				setLibelle("Livres");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDTAB_VDLC_Volet4 mWD_TAB_VDLC_Volet4 = new GWDTAB_VDLC_Volet4();
		@Override
		public void initialiserSousObjets()
		{
			// Panes are configured and added in the order 1 to 4, the same numbering
			// fWD_display_tab switches on and that fWD_display_current uses with get(1) to relabel
			// the first pane.
			super.initialiserSousObjets();
			mWD_TAB_VDLC_Volet1.initialiserObjet();
			super.ajouterVolet(mWD_TAB_VDLC_Volet1);
			mWD_TAB_VDLC_Volet2.initialiserObjet();
			super.ajouterVolet(mWD_TAB_VDLC_Volet2);
			mWD_TAB_VDLC_Volet3.initialiserObjet();
			super.ajouterVolet(mWD_TAB_VDLC_Volet3);
			mWD_TAB_VDLC_Volet4.initialiserObjet();
			super.ajouterVolet(mWD_TAB_VDLC_Volet4);
		}
		@Override
		public void initialiserObjet()
		{
			// The tab is 320 by 432, the same size as the window. activerEcoute runs before the
			// panes are built, and terminerInitialisation runs last, after all four panes have
			// been added.
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
			setQuid(2951953249269943924L);
			setChecksum("960699595");
			setNom("TAB_VDLC");
			setType(16);
			setLibelle("Onglet");
			setMenuContextuelSysteme();
			setNote("");
			setCouleurFond(-1);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 432);
			// Pane 1 is shown at first, matching init, which loads pane 1 through fWD_display_tab.
			setValeurInitiale(1);
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10, 1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setPersistant(false);
			setScrollAuDoigt(true);
			setParamTabs(32, 1, 0);
			setTauxParallaxe(0, 0);
			setCouleurTexteAutomatique(-16777215);
			setStyleVoletActif(16777215, 127, creerPolice_GEN("Roboto",-8.0,1), 1, 0, 0);
			setStyleVoletInactif(10066431, 127, creerPolice_GEN("Roboto",-8.0,0), 1, 0, 0);
			setImage("", false);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,127,4,4,1,1));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// Registers the listener for pane changes. modification above is the handler that
			// reloads the chosen pane.
			super.activerEcouteurModification();
		}
	}
	/**
	 * Stays null until creerChamps creates the tab. Every loader reaches the lists through this
	 * field, so none of them may run before creerChamps.
	 */
	public GWDTAB_VDLC mWD_TAB_VDLC;
	// Fills the list of the selected pane: 1 current issue, 2 collection, 3 blog, 4 books
	public void fWD_display_tab(WDObjet vWD_nDisplay)
	{
		// The procedure context opened here is closed in finally, so it is closed even when a
		// loader returns early after an error dialog. Every procedure of this window follows the
		// same bracket.
		initExecProcLocale("display_tab");
		try
		{
			// The argument can be the tab control (from modification) or an integer (from init).
			// Either way it is turned into a local value before the comparisons.
			WDObjet vWD_nCurrent=WDParametre.traiterParametre(vWD_nDisplay, 1, false, 8);
			{
				WDObjet selonValeur1=vWD_nCurrent;
				// Each branch calls one loader. A value outside 1 to 4 matches no branch, so no
				// list is reloaded, but the tab value is still set below.
				if(selonValeur1.opEgal(1))
				{
					fWD_display_current();
				}
				else if(selonValeur1.opEgal(2))
				{
					fWD_display_vdlc();
				}
				else if(selonValeur1.opEgal(3))
				{
					fWD_display_blog();
				}
				else if(selonValeur1.opEgal(4))
				{
					fWD_display_book();
				}
			}
			// Sets the tab to the pane number, so a call from init with 1 also brings pane 1
			// forward.
			mWD_TAB_VDLC.setValeur(vWD_nCurrent);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_display_current()
	{
		// Runs two queries. qry_vdlc gives the current edition, and qry_vdlc_post, keyed by that
		// edition's id, gives its posts, which become the rows of LOOP_CURRENT.
		initExecProcLocale("display_current");
		try
		{
			WDObjet vWD_nId=new WDEntier();
			WDObjet vWD_sTitle=new WDChaineU();
			WDObjet vWD_snumero=new WDChaineU();
			WDObjet vWD_nind=new WDEntier();
			WDObjet vWD_nheight=new WDEntier();
			WDObjet vWD_nlock=new WDBooleen();
			WDObjet vWD_bSubscriber=new WDBooleen();
			WDObjet vWD_bCategory=new WDBooleen();
			// On failure the HFSQL error text is shown and the method returns before the list is
			// cleared, so the previous rows stay on screen.
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc")).getBoolean()==false)
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				return;
			}
			// Only the first record of qry_vdlc is used. Its edition id, title and issue number
			// are read from that record alone.
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc"));
			// The edition id is also kept in the hidden STC_ID_VDLC label.
			mWD_STC_ID_VDLC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc").getRubriqueSansCasseNiAccent("edition_id"));
			(vWD_nId).setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc").getRubriqueSansCasseNiAccent("edition_id"));
			(vWD_sTitle).setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc").getRubriqueSansCasseNiAccent("title"));
			(vWD_snumero).setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc").getRubriqueSansCasseNiAccent("numero"));
			// The first pane is titled with the current issue number
			mWD_TAB_VDLC.get(1).setLibelle(vWD_snumero.getString());
			// The list is cleared only after the first query succeeded. If qry_vdlc_post fails
			// below, pane 1 is left empty.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_TAB_VDLC.mWD_LOOP_CURRENT);
			(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("par_edition_id")).setValeur(vWD_nId);
			// Uses the par_edition_id parameter set just above, which ties the post query to the
			// edition read from qry_vdlc.
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post")).getBoolean()==false)
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				return;
			}
			// An empty REG_SUBNAME value means no subscriber, and any other value means a
			// subscriber.
			if(GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("REG_SUBNAME"), new WDChaineU("")).opEgal(""))
			{
				vWD_bSubscriber.setValeur(false);
			}
			else
			{
				vWD_bSubscriber.setValeur(true);
			}
			WDAPIVM.multitache(-1);
			vWD_nheight.setValeur(mWD_TAB_VDLC.mWD_LOOP_CURRENT.getHauteur().opDiv(2));
			vWD_bCategory.setValeur(true);
			IWDParcours parcours1=null;
			try
			{
				// Walks every record of qry_vdlc_post. The finally block ends the walk even if
				// adding a row throws.
				parcours1=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_vdlc_post"), null, true);
				while(parcours1.testParcours())
				{
					// A restricted value equal to 1 makes the lock visible; any other value,
					// including 0, hides it. The five values passed to the new row follow the
					// attribute order: image path, category, title, lock flag and post_id.
					if(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("restricted").opEgal(1))
					{
						vWD_nlock.setValeur(true);
					}
					else
					{
						vWD_nlock.setValeur(false);
					}
					(vWD_nind).setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_TAB_VDLC.mWD_LOOP_CURRENT, new WDObjet[]{
						WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("image_location")),
						WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("category"),
						WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("title"),
						vWD_nlock,
						WDAPIHF.getFichierSansCasseNiAccent("qry_vdlc_post").getRubriqueSansCasseNiAccent("post_id")}));
				}
			}
			finally
			{
				if(parcours1!=null)
				{
					parcours1.finParcours();
				}
			}
			// Clears any selection left after the fill, so no row appears selected when the list
			// is shown.
			WDAPIZoneRepetee.zoneRepeteeSelectMoins(mWD_TAB_VDLC.mWD_LOOP_CURRENT);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_display_book()
	{
		// Rebuilds LOOP_BOOK from qry_book and lays out each row so the title fits its text and
		// the description fills the space left beside the cover.
		initExecProcLocale("display_book");
		try
		{
			WDObjet vWD_simage=new WDChaineU();
			WDObjet vWD_nind=new WDEntier();
			WDObjet vWD_nHeight=new WDEntier();
			// The list is cleared before the query, so a failed qry_book leaves pane 4 empty.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_TAB_VDLC.mWD_LOOP_BOOK);
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_book")).getBoolean()==false)
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				return;
			}
			IWDParcours parcours1=null;
			try
			{
				parcours1=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_book"), null, true);
				// completeRep adds a path separator to the image folder only when it lacks one, so
				// joining it with image_location gives exactly one separator between the two. For
				// example, a folder of /data/img and p1.jpg give /data/img/p1.jpg. The row then
				// receives image, title, description and id in attribute order.
				while(parcours1.testParcours())
				{
					(vWD_simage).setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("image_location")));
					(vWD_nind).setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_TAB_VDLC.mWD_LOOP_BOOK, new WDObjet[]{(vWD_simage),
						WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("title"),
						WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("description"),
						WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("id")}));
					// The title takes the height of its text, the description fills the rest beside the image
					(vWD_nHeight).setValeur(WDAPIDivers.texteHauteur(mWD_TAB_VDLC.mWD_LOOP_BOOK.mWD_STC_TITLE_BOOK, WDAPIHF.getFichierSansCasseNiAccent("qry_book").getRubriqueSansCasseNiAccent("title").getString(), 1).opPlus(5));
					// For example, a title measured at 40 pixels gives 45. The title label of the
					// row just added becomes 45 high.
					mWD_TAB_VDLC.mWD_LOOP_BOOK.get(vWD_nind).get("STC_TITLE_BOOK").setHauteur(vWD_nHeight.getInt());
					// The description starts 3 pixels under the title. With the title at its
					// design top of 8, that is 8 + 45 + 3 = 56.
					mWD_TAB_VDLC.mWD_LOOP_BOOK.get(vWD_nind).get("STC_CONTENT_BOOK").setLigne(mWD_TAB_VDLC.mWD_LOOP_BOOK.get(vWD_nind).get("STC_TITLE_BOOK").getLigne().opPlus(vWD_nHeight).opPlus(3).getInt());
					// The description height is the cover height minus the title height and the
					// gap. With a 187-high cover, that is 187 - 45 - 3 = 139, so it ends at 56 +
					// 139 = 195, the same bottom as the cover, which also starts at 8.
					mWD_TAB_VDLC.mWD_LOOP_BOOK.get(vWD_nind).get("STC_CONTENT_BOOK").setHauteur(mWD_TAB_VDLC.mWD_LOOP_BOOK.get(vWD_nind).get("IMG_BOOK").getHauteur().opMoins(vWD_nHeight).opMoins(3).getInt());
				}
			}
			finally
			{
				if(parcours1!=null)
				{
					parcours1.finParcours();
				}
			}
			// Leaves the rebuilt list with no selected row.
			WDAPIZoneRepetee.zoneRepeteeSelectMoins(mWD_TAB_VDLC.mWD_LOOP_BOOK);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_display_blog()
	{
		// Rebuilds LOOP_BLOG from qry_blog and adapts each row to whether its image file exists on
		// the device.
		initExecProcLocale("display_blog");
		try
		{
			WDObjet vWD_simage=new WDChaineU();
			WDObjet vWD_nInd=new WDEntier();
			// The list is cleared first, so a failed qry_blog leaves pane 3 empty.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_TAB_VDLC.mWD_LOOP_BLOG);
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_blog")).getBoolean()==false)
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				return;
			}
			// Starts at 0. Each loop pass overwrites it with the index of the row just added,
			// which the layout changes below need.
			vWD_nInd.setValeur(0);
			IWDParcours parcours1=null;
			try
			{
				parcours1=WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_blog"), null, true);
				// Each row receives the image path, title, description and id, in attribute order.
				// The same image path is then tested on disk.
				while(parcours1.testParcours())
				{
					(vWD_simage).setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("image_location")));
					(vWD_nInd).setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_TAB_VDLC.mWD_LOOP_BLOG, new WDObjet[]{(vWD_simage),
						WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("title"),
						WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("description"),
						WDAPIHF.getFichierSansCasseNiAccent("qry_blog").getRubriqueSansCasseNiAccent("id")}));
					// Without an image file the text takes the whole row width
					if(WDAPIFichier.fFichierExiste(vWD_simage.getString()).getBoolean()==false)
					{
						// The row is addressed by its index, and its controls by their names. This
						// changes only the row just added.
						mWD_TAB_VDLC.mWD_LOOP_BLOG.get(vWD_nInd).get("IMG_BLOG").setVisible(false);
						// For example, the frame is 310 wide from x 3, so it ends at 313. 310 - 12
						// = 298 makes the description run from x 8 to 306, over the space the
						// hidden image used.
						mWD_TAB_VDLC.mWD_LOOP_BLOG.get(vWD_nInd).get("STC_CONTENT_BLOG").setLargeur(mWD_TAB_VDLC.mWD_LOOP_BLOG.get(vWD_nInd).get("STC_BORDER_BLOG").getLargeur().opMoins(12).getInt());
					}
				}
			}
			finally
			{
				if(parcours1!=null)
				{
					parcours1.finParcours();
				}
			}
			// Leaves the rebuilt list with no selected row.
			WDAPIZoneRepetee.zoneRepeteeSelectMoins(mWD_TAB_VDLC.mWD_LOOP_BLOG);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// Runs the base declaration first. Then it sets up the window's global flag and the
		// application settings before init reads them.
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam!=null)
		{
		}
		vWD_gbSyncdone=new WDBooleen();
		vWD_gbSyncdone.setValeur(false);
		// Registers the boolean with the window under the name gbSyncdone, next to the Java field
		// init reads.
		super.ajouterVariableGlobale("gbSyncdone", vWD_gbSyncdone);
		// The settings record is created or refreshed here, before the article count below decides
		// whether a first sync is needed.
		fWD_init_application();
		// Copies the font size of the hidden STC_REFERENCE label into a project global. This
		// relies on creerChamps having already created that label.
		GWDPVDLC.ms_Project.vWD_gnDefaultFontSIze.setValeur(mWD_STC_REFERENCE.getPoliceTaille());
		// Nothing stored yet: run a first synchronous sync, close the window if it fails
		if(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("article")).opInfEgal(0))
		{
			WDAPIDivers.sablier(true);
			// Passing true makes fWD_update_sync call Sync_value directly and return false when it
			// fails. In that case the hourglass is turned off and the window is closed.
			if((fWD_update_sync(new WDBooleen(true))).getBoolean()==false)
			{
				WDAPIDivers.sablier(false);
				WDAPIFenetre.ferme();
			}
			// Marks that a sync ran, so init does not start a background sync right after this
			// blocking one.
			vWD_gbSyncdone.setValeur(true);
			WDAPIDivers.sablier(false);
		}
	}
	@Override
	public void init()
	{
		// The initial load of pane 1 runs with the hourglass shown, between two calls to the
		// project's multiTask_VDLC procedure.
		super.init();
		WDAPIDivers.sablier(true);
		GWDCPGlobalProcedure.fWD_multiTask_VDLC();
		fWD_display_tab(new WDEntier(1));
		WDAPIDivers.sablier(false);
		GWDCPGlobalProcedure.fWD_multiTask_VDLC();
		// Only when declarerGlobale did not run a blocking sync. The background sync receives the
		// name of init_windows, which reloads all four lists.
		if(!vWD_gbSyncdone.getBoolean())
		{
			fWD_update_sync(new WDBooleen(false));
		}
	}
	/**
	 * Registers no listener at window level.
	 */
	@Override
	public void activerEcoute()
	{
		
	}
	@Override
	protected void creerChamps()
	{
		// Creates the window-level controls. initialiserObjet later configures them and adds them
		// to the window, and until then the fields are null.
		mWD_TAB_VDLC=new GWDTAB_VDLC();
		mWD_STC_REFERENCE=new GWDSTC_REFERENCE();
		mWD_STC_ID_VDLC=new GWDSTC_ID_VDLC();
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();
		mWD_WIN_NEWMAIN_PHONE_LeftSliding=new GWDWIN_NEWMAIN_PHONE_LeftSliding();
	}
	/**
	 * Hidden label placed off screen at x -176. declarerGlobale reads only its font size, to give
	 * the project a default font size.
	 */
	class GWDSTC_REFERENCE extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
			setQuid(2951968384781276492L);
			setChecksum("1007278655");
			setNom("STC_REFERENCE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Libellé");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(-176, 180);
			setTailleInitiale(104, 21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(2);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(2236962, -1, creerPolice_GEN("Arial",-8.0,0), 3);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDSTC_REFERENCE mWD_STC_REFERENCE;
	/**
	 * Hidden, off-screen label that receives the current edition id from fWD_display_current.
	 */
	class GWDSTC_ID_VDLC extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
			setQuid(2952245663384628218L);
			setChecksum("817032476");
			setNom("STC_ID_VDLC");
			setType(3);
			setTypeSaisie(1);
			setMasqueSaisie(new WDChaineU("MoneySystemMask"));
			setLibelle("0");
			setNote("");
			setEtatInitial(0);
			setPositionInitiale(-206, 121);
			setTailleInitiale(104, 21);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(false);
			setAltitude(3);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(2236962, -1, creerPolice_GEN("Arial",-8.0,0), 3);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDSTC_ID_VDLC mWD_STC_ID_VDLC;
	/**
	 * Action bar with only the left button enabled.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setNote("");
			setParamBoutonGauche(true, 3, "", "");
			setParamBoutonDroit(false, 0, "", "");
			setStyleActionBar(16777215, 127, true);
			setImageFond("");
			super.terminerInitialisation();
		}
	}
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Sliding menu created in creerChamps and attached in initialiserObjet with
	 * ajouterSlidingMenu.
	 */
	public GWDWIN_NEWMAIN_PHONE_LeftSliding mWD_WIN_NEWMAIN_PHONE_LeftSliding;
	public void fWD_init_application()
	{
		// Prepares the single record of the general settings file. It creates the record with
		// defaults on first launch and resets last_sync when the book file is empty.
		initExecProcLocale("Init_application");
		try
		{
			WDObjet vWD_nBack=new WDBooleen();
			vWD_nBack.setValeur(false);
			if((WDAPIVM.enModeTest()).getBoolean())
			{
				GWDPVDLC.ms_Project.vWD_gnCoeffFont.setValeur(16);
			}
			else
			{
				GWDPVDLC.ms_Project.vWD_gnCoeffFont.setValeur(16);
			}
			// PREF_SYNC is reset to "0" on every launch, before the settings file is read.
			GWDCPGlobalProcedure.fWD_setvalue(new WDChaineU("PREF_SYNC"), new WDChaineU("0"));
			// hTrouve below reports whether this read found a record. No record means the settings
			// file is empty.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("general"));
			// First launch: create the settings record
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("general")).getBoolean()==false)
			{
				// Resets the record buffer before the fields are filled. The defaults set are:
				// font size 20 (6 + 14), empty username and password, the encrypted form of "1"
				// for text_restricted, restricted 1, nbcol 1, and last_sync. last_sync is the
				// first six characters of today's date (year and month), then "01", then ten
				// zeros.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("general"));
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("fontsize")).setValeur(6+14);
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("username")).setValeur("");
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("password")).setValeur("");
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("text_restricted")).setValeur(WDAPICrypt.crypte(new WDChaineU("1"), "CRYPT_KEY_PLACEHOLDER"));
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("restricted")).setValeur(1);
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("nbcol")).setValeur(1);
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("last_sync")).setValeur(WDAPIChaine.gauche(WDAPIDate.dateDuJour(), 6).opPlus("01").opPlus("0000000000"));
				// On failure the error is shown, but the method goes on with the reads below.
				if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("general")).getBoolean()==false)
				{
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
			}
			else
			{
				// Writes back the record just read, unchanged. Any failure is reported in a
				// dialog.
				if(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("general")).getBoolean()==false)
				{
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
			}
			// Re-reads the first settings record, this time in order of the id key.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("general"), WDAPIHF.getRubriqueSansCasseNiAccent("id"));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("book"));
			// An empty book file means last_sync is reset to the fixed value in the code and
			// saved. The record is then read again, so the buffer holds what was written.
			if(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("book")).opInfEgal(0))
			{
				(WDAPIHF.getFichierSansCasseNiAccent("general").getRubriqueSansCasseNiAccent("last_sync")).setValeur("20010101");
				if(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("general")).getBoolean()==false)
				{
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				}
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("general"));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	// Builds the sync URL, then syncs at once (btype true) or in the SYNCDATA thread if it is not already running
	public WDObjet fWD_update_sync(WDObjet vWD_btype)
	{
		// Builds the URL in this order: the sync request, then optionally mobilelastsync, then
		// mobileemail and mobilecode, then mobileid. btype true syncs at once and returns the
		// outcome. btype false only starts the SYNCDATA thread when it is not running, and returns
		// true either way.
		initExecProcLocale("update_sync");
		try
		{
			WDObjet vWD_surl;
			WDObjet vWD_dTlastsync=new WDChaineU();
			vWD_surl=new WDChaineU();
			// The timestamp of the last successful update comes from the PREF_UPDATED preference.
			// An empty value means it was never set.
			vWD_dTlastsync.setValeur(GWDCPGlobalProcedure.fWD_getValue(new WDChaineU("PREF_UPDATED"), new WDChaineU("")));
			vWD_surl.setValeur("https://www.newsletter-app.example/mobile/?mobilerequest=sync");
			// The timestamp is appended only when the article file has records and the timestamp
			// is not empty. An empty article file, as on first launch, therefore asks for a full
			// sync.
			if((WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("article")).opSup(0)) & vWD_dTlastsync.opDiff(""))
			{
				vWD_surl.setValeur(vWD_surl.opPlus(new WDChaineU("&mobilelastsync=").opPlus(vWD_dTlastsync)));
			}
			// If either the registered email or the registered code is empty, fixed demo
			// credentials are sent instead of the user's.
			if(((GWDPVDLC.ms_Project.vWD_gsEmailReg).opEgal("")) | ((GWDPVDLC.ms_Project.vWD_gsCodeReg).opEgal("")))
			{
				vWD_surl.setValeur(vWD_surl.opPlus("&mobileemail=demo@newsletter-app.example&mobilecode=DEMO"));
			}
			else
			{
				// Uri.encode escapes reserved characters but keeps '@' in the email, so a '+'
				// becomes %2B and the '@' stays as is. The code has every reserved character
				// escaped.
				vWD_surl.setValeur(vWD_surl.opPlus(new WDChaineU("&mobileemail=").opPlus(Uri.encode(GWDPVDLC.ms_Project.vWD_gsEmailReg.getString(), "@")).opPlus("&mobilecode=").opPlus(Uri.encode(GWDPVDLC.ms_Project.vWD_gsCodeReg.getString()))));
			}
			// The mobile id is appended as it is, without URI encoding.
			vWD_surl.setValeur(vWD_surl.opPlus(new WDChaineU("&mobileid=").opPlus(GWDPVDLC.ms_Project.vWD_gsMobileID)));
			if(vWD_btype.getBoolean())
			{
				WDAPITrace.trace(new WDChaineU("Start sync"));
				// Runs the sync in the calling thread, and returns false at once when Sync_value
				// reports failure.
				if((GWDCPGlobalProcedure.fWD_sync_value(vWD_surl)).getBoolean()==false)
				{
					return new WDBooleen(false);
				}
			}
			else
			{
				// The thread is started only when no SYNCDATA thread is running; otherwise
				// nothing is started.
				if((WDAPIThread.threadEtat("SYNCDATA")).opDiff(WDAPIThread.THREAD_EN_COURS))
				{
					// The thread runs GlobalProcedure.Sync_value with the URL, two empty strings,
					// and the name of this window's init_windows procedure. That procedure reloads
					// the four lists.
					WDAPIThread.threadExecute("SYNCDATA", 0, new WDChaineU("GlobalProcedure.Sync_value"), new WDObjet[]{vWD_surl, new WDChaineU(""), new WDChaineU(""), new WDChaineU("WIN_NEWMAIN_PHONE.init_windows")});
				}
			}
			// In the thread case, true only means the thread was started or was already running.
			// It does not mean the sync succeeded.
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public WDObjet fWD_update_sync()
	{
		// Without an argument, the sync runs in the background thread.
		return fWD_update_sync(new WDBooleen(false));
	}
	public void fWD_init_windows()
	{
		// Reloads all four lists in a row. Each loader clears its own list first, so repeated
		// calls replace the rows instead of adding duplicates.
		initExecProcLocale("init_windows");
		try
		{
			fWD_display_current();
			fWD_display_vdlc();
			fWD_display_book();
			fWD_display_blog();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_display_vdlc()
	{
		// Rebuilds LOOP_VDLC from an SQL query run into a local data source, not from a named
		// query.
		initExecProcLocale("display_vdlc");
		try
		{
			WDObjet vWD_sNum=new WDChaineU();
			WDObjet vWD_sSubtitle=new WDChaineU();
			WDObjet vWD_simage=new WDChaineU();
			WDObjet vWD_nInd=new WDEntier();
			WDObjet vWD_sTitle=new WDChaineU();
			WDObjet vWD_dsVdlc=new WDSourceDonnees();
			WDObjet vWD_sSql=new WDChaineU();
			((WDSourceDonnees)vWD_dsVdlc).setNomSource("dsVdlc");
			// The list is cleared before the query, so a failed query leaves pane 2 empty.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_TAB_VDLC.mWD_LOOP_VDLC);
			(vWD_sSql).setValeur("SELECT vdlc.id,vdlc.numero,vdlc.subtitle, vdlc.create_date, vdlc.edition_id,vdlc.title,article.title as title_article,article.image_location,article.category  FROM vdlc LEFT OUTER JOIN article ON (article.edition_id=vdlc.edition_id AND article.category='Editorial')  ORDER BY vdlc.create_date DESC, vdlc.edition_id DESC  LIMIT 10 ");
			// The query takes at most 10 rows of editions, newest create_date first, with
			// edition_id breaking ties. It left-joins each edition to its articles of category
			// Editorial, so an edition without one still appears, with empty article fields. An
			// edition with several such articles gives one row per article, and each counts toward
			// the limit.
			if((WDAPIHF.hExecuteRequeteSQL(vWD_dsVdlc, (vWD_sSql).getString())).getBoolean()==false)
			{
				WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
				return;
			}
			IWDParcours parcours1=null;
			try
			{
				parcours1=WDParcoursFichier.pourTout(vWD_dsVdlc, null, true);
				while(parcours1.testParcours())
				{
					(vWD_sNum).setValeur(vWD_dsVdlc.get("numero"));
					(vWD_sSubtitle).setValeur(vWD_dsVdlc.get("subtitle"));
					// Rows with an empty numero or an empty subtitle are skipped, so the list can
					// show fewer than 10 editions.
					if(((vWD_sNum).opEgal("")|(vWD_sSubtitle).opEgal("")) == false)
					{
						(vWD_simage).setValeur(WDAPIChaine.completeRep(GWDPVDLC.ms_Project.vWD_gsImageFolder.getString()).opPlus(vWD_dsVdlc.get("image_location")));
						(vWD_sTitle).setValeur(vWD_dsVdlc.get("title_article"));
						// Without an editorial article the joined title is empty, so the edition's
						// own title is used instead.
						if((vWD_sTitle).opEgal(""))
						{
							(vWD_sTitle).setValeur(vWD_dsVdlc.get("title"));
						}
						(vWD_nInd).setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_TAB_VDLC.mWD_LOOP_VDLC, new WDObjet[]{(vWD_simage), (vWD_sNum).opPlus("\r\n").opPlus(vWD_sSubtitle), (vWD_sTitle), vWD_dsVdlc.get("id")}));
					}
				}
			}
			finally
			{
				if(parcours1!=null)
				{
					parcours1.finParcours();
				}
			}
			// Leaves the rebuilt list with no selected row.
			WDAPIZoneRepetee.zoneRepeteeSelectMoins(mWD_TAB_VDLC.mWD_LOOP_VDLC);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	@Override
	public int getModeActionBar()
	{
		// These overrides give fixed answers to window options the framework asks for: action bar
		// mode, maximised, title bar, system bar mode, automatic scrolling, light theme and action
		// bar hiding.
		return 1;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public String getNomGabarit()
	{
		// Names the style template of the window. The looper images also come from this template.
		return "210 Material Design Red";
	}
	class GWDWIN_NEWMAIN_PHONE_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_NEWMAIN_PHONE.this.getWDFenetreThis());
			// The menu content is the internal window IW_NEWMENU_PHONE.
			setFenetreInterne("IW_NEWMENU_PHONE");
			setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
	}
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The Android activity does not create a window. It returns the instance the project
			// holds, so the activity and the rest of the project share one window object.
			return GWDPVDLC.ms_Project.mWD_WIN_NEWMAIN_PHONE;
		}
	}
	@Override
	public void initialiserObjet()
	{
		// Sets the window properties, then configures each control and adds it in turn, tab first.
		// The controls must already exist from creerChamps, since each field is dereferenced here.
		super.setQuid(2951953249269878388L);
		setChecksum("965266772");
		setNom("WIN_NEWMAIN_PHONE");
		setType(1);
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(127);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 432);
		setTitre("News Reader");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 1, 0, 1);
		setCouleurTexteAutomatique(-201326592);
		activerEcoute();
		// Configuring the tab builds its four panes and loopers in turn. After this line every
		// list exists and can be filled.
		mWD_TAB_VDLC.initialiserObjet();
		super.ajouter("TAB_VDLC", mWD_TAB_VDLC);
		mWD_STC_REFERENCE.initialiserObjet();
		super.ajouter("STC_REFERENCE", mWD_STC_REFERENCE);
		mWD_STC_ID_VDLC.initialiserObjet();
		super.ajouter("STC_ID_VDLC", mWD_STC_ID_VDLC);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD_WIN_NEWMAIN_PHONE_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_WIN_NEWMAIN_PHONE_LeftSliding,0);
		super.terminerInitialisation();
	}
}
