package com.rennonia.vdlc.wdgen;

import com.rennonia.vdlc.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	/**
	 * Obtention de la couleur de fond du splash screen.
	 */
	@Override
	public  int getCouleurFond()
	{
		return 127;
	}
/**
 * Obtention de la couleur du libellé.
 */
	@Override
	public  int getCouleurLibelle()
	{
		return 16777215;
	}
/**
 * Obtention de l'identifiant de la ressource contenant l'image utilisée comme fond de l'écran.
 */
	@Override
	public  int getIdImageFond()
	{
		return 0;
	}
/**
 * Obtention du mode d'affichage de l'image de fond du splashscreen.
 */
	@Override
	public  int getModeAffichageImageFond()
	{
		return 0;
	}
/**
 * Obtention de l'identifiant de la ressource contenant le logo à afficher.
 */
	@Override
	public  int getIdLogo()
	{
		return R.drawable.l_o_g_o_s_p_l_a_s_h________3;
	}
/**
 * Obtention de l'identifiant de la ressource contenant le nom de l'application.
 */
	@Override
	public  int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}
/**
 * Obtention de l'identifiant de la ressource contenant les informations de version.
 */
	@Override
	public  int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}
/**
 * Obtention de l'identifiant de la ressource contenant le message de chargement.
 */
	@Override
	public  int getIdMessageChargement()
	{
		return R.string.splashscreen_message;
	}
/**
 * Obtention du dégradé à appliquer à la fenêtre du splashscreen.
 */
	@Override
	public  IWDDegrade getFondDegrade()
	{
		return null;
	}
/**
 * Indique si une animation de chargement est affichée.
 */
	@Override
	public  boolean isAvecAnimationChargement()
	{
		return true;
	}
}
