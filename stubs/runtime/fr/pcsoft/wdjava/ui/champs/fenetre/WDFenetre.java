/*
 * Runtime replacement (stubs/): a window. Its activity runs it (creerChamps, initialiserObjet,
 * declarerGlobale, init) and shows its controls at their initial positions, its action bar as the
 * activity's action bar and its sliding menu over the left side.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

public class WDFenetre extends Fenetre
{
	protected String nom = "";
	private String titre = "";
	private int largeur;
	private int couleurFond = -1;
	private final Map<String, WDChamp> champs = new LinkedHashMap<String, WDChamp>();
	private WDActionBar actionBar;
	private WDSlidingMenu slidingMenu;
	private Activity activite;
	private WDObjet[] parametres;

	protected void creerChamps()
	{
	}

	public void initialiserObjet()
	{
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public void init()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public String getNom()
	{
		return nom;
	}

	public void ajouter(String nom, WDChamp champ)
	{
		champs.put(nom.toUpperCase(), champ);
		if (champ.getFenetre() == null)
		{
			champ.setFenetre(this);
		}
	}

	/** The control of that name added to this window, null when there is none. */
	public WDChamp getChamp(String nom)
	{
		return champs.get(nom.toUpperCase());
	}

	public void ajouterActionBar(WDActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	public WDActionBar getActionBar()
	{
		return actionBar;
	}

	public void ajouterSlidingMenu(WDSlidingMenu slidingMenu, int cote)
	{
		this.slidingMenu = slidingMenu;
	}

	public WDSlidingMenu getSlidingMenu()
	{
		return slidingMenu;
	}

	/** Globals are read through their fields; nothing looks them up by name. */
	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
	}

	public TextPaint creerPolice_GEN(String nom, double taille, int style)
	{
		final TextPaint p = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		p.setTextSize((float) (Math.abs(taille) * 4 / 3 * WDChamp.densite()));
		p.setTypeface(Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
		return p;
	}

	public void initExecProcLocale(String nom)
	{
		WDContexte.entrer(this);
	}

	public void finExecProcLocale()
	{
		WDContexte.sortir();
	}

	/** Runs the window in its activity, then shows it there. */
	public void ouvrir(Activity activite)
	{
		this.activite = activite;
		final WDObjet[] p = parametres;
		parametres = null;
		creerChamps();
		initialiserObjet();
		declarerGlobale(p);
		if (!activite.isFinishing())
		{
			init();
		}
		if (!activite.isFinishing())
		{
			activite.setContentView(construire(activite));
			activite.setTitle(titre);
			if (actionBar != null)
			{
				actionBar.installer(activite, titre);
			}
		}
	}

	/** The parameters the next opening of the window gets. */
	public void setParametresOuverture(WDObjet[] parametres)
	{
		this.parametres = parametres;
	}

	/** Called when the activity that runs the window is destroyed. */
	public void fermee(Activity activite)
	{
		if (this.activite == activite)
		{
			this.activite = null;
		}
	}

	public Activity getActivite()
	{
		return activite;
	}

	public boolean isOuverte()
	{
		return activite != null && !activite.isFinishing() && !activite.isDestroyed() && activite.getApplicationContext() == WDAppManager.getContext();
	}

	public void verifierOuverte()
	{
		if (!isOuverte())
		{
			WDErreurManager.raiseError("The window " + nom + " is not open");
		}
	}

	/** The window's view: its controls at their positions (and its sliding menu). */
	public View construire(Context contexte)
	{
		final FrameLayout racine = new FrameLayout(contexte);
		if (couleurFond >= 0)
		{
			racine.setBackgroundColor(WDChamp.couleur(couleurFond));
		}
		for (final WDChamp c : champs.values())
		{
			final View v = c.construire(contexte);
			if (v != null)
			{
				racine.addView(v);
			}
		}
		if (slidingMenu != null)
		{
			racine.addView(slidingMenu.construire(contexte));
		}
		return racine;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
	}

	public int getLargeur()
	{
		return largeur;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	/** A missing window parameter is an error. */
	public void erreurPassageParametreFenetre(int recus, int attendu)
	{
		WDErreurManager.raiseError(nom + ": parameter " + attendu + " expected, " + recus + " received");
	}

	// Properties the Android view here does not use.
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

	public void setMenuContextuel(Object menu)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setCouleur(int couleur)
	{
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
	}

	public void setPositionInitiale(int x, int y)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int a, int b, int c)
	{
	}

	// Window options the app declares.
	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public String getNomGabarit()
	{
		return "";
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
