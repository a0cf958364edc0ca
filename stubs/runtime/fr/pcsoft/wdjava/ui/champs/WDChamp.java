/*
 * Runtime replacement (stubs/): what every control shares. A control is a value (its getString is
 * its value) and a plain Android view placed at its initial position and size, in dp.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDChamp extends WDObjet
{
	protected String nom = "";
	protected String libelle = "";
	protected String valeur = "";
	public int x, y, largeur, hauteur;
	public boolean visible = true;
	protected WDFenetre fenetre;
	protected Drawable cadre;
	protected View vue;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void activerEcoute()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/** The window (or internal window) the control belongs to. */
	public WDFenetre getFenetre()
	{
		return fenetre;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public void setValeurInitiale(String valeur)
	{
		this.valeur = valeur;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public int getLargeur()
	{
		return largeur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setCadreExterieur(Drawable cadre)
	{
		this.cadre = cadre;
	}

	// Properties the Android views here do not use.
	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setNote(String note)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int l, int h, int x, int y)
	{
	}

	public void setTauxParallaxe(int x, int y)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setNumTab(int numTab)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
	}

	/** The caption's style; the controls here show no caption. */
	public void setStyleLibelle(int couleur, TextPaint police, int cadrage)
	{
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
		if (vue != null)
		{
			final View v = vue;
			UiThreadRunner.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					afficher(v, getString());
				}
			});
		}
	}

	/** A new Android view of this control (also one per row when it sits in a looper). */
	public View creerVue(Context contexte)
	{
		return null;
	}

	/** Shows a value in a view made by creerVue. */
	public void afficher(View v, String valeur)
	{
	}

	/** Builds the control's own view, placed in its parent; null for a control without one. */
	public View construire(Context contexte)
	{
		vue = creerVue(contexte);
		if (vue != null)
		{
			afficher(vue, getString());
			placer(vue, x, y, largeur, hauteur, visible, cadre);
		}
		return vue;
	}

	public View getVue()
	{
		return vue;
	}

	public static void placer(View v, int x, int y, int largeur, int hauteur, boolean visible, Drawable cadre)
	{
		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(largeur), dp(hauteur));
		lp.leftMargin = dp(x);
		lp.topMargin = dp(y);
		v.setLayoutParams(lp);
		v.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (cadre != null)
		{
			v.setBackground(cadre.getConstantState().newDrawable().mutate());
		}
	}

	public static float densite()
	{
		return WDAppManager.getContext().getResources().getDisplayMetrics().density;
	}

	public static int dp(int valeur)
	{
		return Math.round(valeur * densite());
	}

	/** A colour as the app writes it (0xBBGGRR; negative: none) as an Android colour. */
	public static int couleur(int c)
	{
		return c < 0 ? Color.TRANSPARENT : Color.rgb(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	/**
	 * The image a file holds, null when there is no such file or it does not decode. The bytes are
	 * read, then decoded (BitmapFactory.decodeFile fails under Robolectric).
	 */
	public static Bitmap lireImage(String chemin)
	{
		try
		{
			final byte[] octets = Files.readAllBytes(new File(chemin).toPath());
			return BitmapFactory.decodeByteArray(octets, 0, octets.length);
		}
		catch (final IOException | RuntimeException e)
		{
			return null;
		}
	}
}
