/*
 * Runtime replacement (stubs/): a looper, shown as a vertical list of rows built from its child
 * controls. Each row has a cell per control and per attribute; a tap on a row selects it and runs
 * selectionLigne.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDZoneRepetee extends WDChamp
{
	private final List<WDAttributZR> attributs = new ArrayList<WDAttributZR>();
	private final Map<String, WDChamp> champs = new LinkedHashMap<String, WDChamp>();
	private final List<Ligne> lignes = new ArrayList<Ligne>();
	private int hauteurLigne;
	private int selection;
	private boolean ecoute;
	private LinearLayout liste;

	/** A row: its cells by control or attribute name. */
	public class Ligne extends WDObjet
	{
		private final Map<String, Cellule> cellules = new LinkedHashMap<String, Cellule>();
		private FrameLayout vue;

		@Override
		public Cellule get(String nom)
		{
			final Cellule c = cellules.get(nom.toUpperCase());
			if (c == null)
			{
				WDErreurManager.raiseError(WDZoneRepetee.this.nom + " has no control or attribute " + nom);
			}
			return c;
		}
	}

	/** A control (or attribute) in one row: its value and its own geometry and visibility. */
	public static class Cellule extends WDObjet
	{
		private final WDChamp champ;
		private String valeur;
		private int x, y, largeur, hauteur;
		private boolean visible;
		private View vue;

		Cellule(WDChamp champ, String valeur, int x, int y, int largeur, int hauteur, boolean visible)
		{
			this.champ = champ;
			this.valeur = valeur;
			this.x = x;
			this.y = y;
			this.largeur = largeur;
			this.hauteur = hauteur;
			this.visible = visible;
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
			appliquer();
		}

		public void setHauteur(int hauteur)
		{
			this.hauteur = hauteur;
			appliquer();
		}

		public WDObjet getHauteur()
		{
			return new WDEntier(hauteur);
		}

		public void setLargeur(int largeur)
		{
			this.largeur = largeur;
			appliquer();
		}

		public WDObjet getLargeur()
		{
			return new WDEntier(largeur);
		}

		public void setLigne(int y)
		{
			this.y = y;
			appliquer();
		}

		public WDObjet getLigne()
		{
			return new WDEntier(y);
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
			appliquer();
		}

		public View getVue()
		{
			return vue;
		}

		void construire(Context contexte, FrameLayout ligne)
		{
			vue = champ.creerVue(contexte);
			ligne.addView(vue);
			appliquer();
		}

		private void appliquer()
		{
			if (vue != null)
			{
				UiThreadRunner.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						champ.afficher(vue, valeur);
						placer(vue, x, y, largeur, hauteur, visible, null);
					}
				});
			}
		}
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.zone = this;
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ)
	{
		champs.put(nom.toUpperCase(), champ);
		if (champ.getFenetre() == null)
		{
			champ.setFenetre(fenetre);
		}
	}

	/** Each row is as high as the main component's rectangle. */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		// Only the height is kept, as the height of every row; x, y and width are ignored.
		hauteurLigne = hauteur;
	}

	/** Every attribute here is declared; no attribute is made automatically. */
	public void creerAttributAuto()
	{
	}

	public void initialiserSousObjets()
	{
	}

	/** Row taps run selectionLigne once this is called. */
	public void activerEcouteurSelection()
	{
		ecoute = true;
	}

	/** The row-selection code; the app's looper overrides it. */
	public void selectionLigne()
	{
	}

	public WDObjet getHauteur()
	{
		return new WDEntier(hauteur);
	}

	/** The row at this index (1 is the first). */
	public Ligne get(WDObjet indice)
	{
		final int i = indice.getInt();
		if (i < 1 || i > lignes.size())
		{
			WDErreurManager.raiseError(nom + ": row " + i + " does not exist");
		}
		return lignes.get(i - 1);
	}

	public int nombreLignes()
	{
		return lignes.size();
	}

	/** Adds a row whose attributes take these values in order; returns its index. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		final Ligne ligne = new Ligne();
		for (final WDChamp c : champs.values())
		{
			ligne.cellules.put(c.getNom().toUpperCase(), new Cellule(c, c.getString(), c.x, c.y, c.largeur, c.hauteur, c.visible));
		}
		for (int i = 0; i < attributs.size(); i++)
		{
			final WDAttributZR a = attributs.get(i);
			final WDObjet v = i < valeurs.length ? valeurs[i] : new WDChaineU();
			ligne.cellules.put(a.getNom().toUpperCase(), new Cellule(a, v.getString(), 0, 0, 0, 0, false));
			// Only PROP_VISIBLE is honoured as a property of its own. Any other associated
			// property falls to the else branch and overwrites the control's value in that row.
			final Cellule c = a.champ == null ? null : ligne.cellules.get(a.champ.getNom().toUpperCase());
			if (c != null && a.propriete == EWDPropriete.PROP_VISIBLE)
			{
				c.visible = v.getBoolean();
			}
			else if (c != null)
			{
				c.valeur = v.getString();
			}
		}
		lignes.add(ligne);
		if (liste != null)
		{
			UiThreadRunner.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					construireLigne(ligne);
				}
			});
		}
		return lignes.size();
	}

	public void supprimerTout()
	{
		lignes.clear();
		selection = 0;
		if (liste != null)
		{
			final LinearLayout l = liste;
			UiThreadRunner.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					l.removeAllViews();
				}
			});
		}
	}

	public int getSelection()
	{
		return selection;
	}

	public void setSelection(int selection)
	{
		this.selection = selection;
	}

	@Override
	public View creerVue(Context contexte)
	{
		final ScrollView defilement = new ScrollView(contexte);
		liste = new LinearLayout(contexte);
		liste.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(liste);
		for (final Ligne l : lignes)
		{
			construireLigne(l);
		}
		return defilement;
	}

	private void construireLigne(final Ligne ligne)
	{
		final Context contexte = liste.getContext();
		ligne.vue = new FrameLayout(contexte);
		ligne.vue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(hauteurLigne)));
		for (final Cellule c : ligne.cellules.values())
		{
			// Attribute cells never get a view, so their geometry and visibility in a row have no
			// effect.
			if (!(c.champ instanceof WDAttributZR))
			{
				c.construire(contexte, ligne.vue);
			}
		}
		ligne.vue.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Before activerEcouteurSelection, a tap does nothing, not even change the
				// selection.
				if (!ecoute)
				{
					return;
				}
				selection = lignes.indexOf(ligne) + 1;
				WDContexte.entrer(fenetre);
				try
				{
					selectionLigne();
				}
				finally
				{
					WDContexte.sortir();
				}
				if (fenetre instanceof WDFenetreInterne)
				{
					((WDFenetreInterne) fenetre).apresSelection();
				}
			}
		});
		liste.addView(ligne.vue);
	}

	/** The view of a row (1 is the first), null before the looper is shown. */
	public View getVueLigne(int indice)
	{
		return lignes.get(indice - 1).vue;
	}

	// Display options the list here does not use.
	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	public void setCouleurCellule(int a, int b, int c, int d)
	{
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setImagePlusMoins(String image)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setModeAscenseur(int a, int b)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setParamAffichage(int a, int b, int largeur, int hauteur)
	{
	}

	public void setRecyclageChamp(boolean recyclage)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setScrollRapide(boolean rapide, Object image)
	{
	}

	public void setStyleSeparateurHorizontaux(int a, int b)
	{
	}

	public void setStyleSeparateurVerticaux(boolean a, int b)
	{
	}

	public void setSwipe(int a, String b, boolean c, boolean d, String e, boolean f, boolean g)
	{
	}
}
