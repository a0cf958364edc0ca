/*
 * Runtime replacement (stubs/): a query of the project, as its generated class describes it: the
 * SQL text it runs and the tree of its clauses (which tells which condition holds which parameter).
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;

public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int nIndex);

	public abstract String getAliasFichier(int nIndex);

	/**
	 * A node of the tree: a clause, a column, a file, an expression, a parameter or a constant.
	 * Only its children are kept, and a parameter's name: the SQL text says the rest.
	 */
	public static class Noeud
	{
		public final List<Noeud> fils = new ArrayList<Noeud>();

		public void setNom(String nom)
		{
		}

		public void setAlias(String alias)
		{
		}

		public void ajouterElement(Noeud element)
		{
			fils.add(element);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
		}

		public void setType(int type)
		{
		}
	}

	public static class Requete extends Noeud
	{
		public Requete(int type)
		{
		}

		public void ajouterClause(Noeud clause)
		{
			fils.add(clause);
		}
	}

	public static class Select extends Noeud
	{
	}

	public static class From extends Noeud
	{
	}

	public static class Where extends Noeud
	{
	}

	public static class OrderBy extends Noeud
	{
	}

	public static class GroupBy extends Noeud
	{
	}

	/** The SQL text carries the limit (TOP n); the tree's copy is not needed. */
	public static class Limit extends Noeud
	{
		public void setNbEnregs(int nb)
		{
		}

		public void setOffset(int offset)
		{
		}
	}

	public static class Rubrique extends Noeud
	{
		public void setNomFichier(String nomFichier)
		{
		}

		public void setAliasFichier(String aliasFichier)
		{
		}
	}

	public static class Fichier extends Noeud
	{
	}

	/** An operator node: its SQL text names its parameters as {name}. */
	public static class Expression extends Noeud
	{
		public final String texte;

		public Expression(int operation, String operateur, String texte)
		{
			this.texte = texte;
		}
	}

	public static class Parametre extends Noeud
	{
		public String nom = "";

		@Override
		public void setNom(String nom)
		{
			this.nom = nom;
		}
	}

	public static class Literal extends Noeud
	{
		public void setValeur(String valeur)
		{
		}

		public void setTypeWL(int type)
		{
		}
	}

	/** The SQL text carries the join; its ON condition holds no parameter. */
	public static class Jointure extends Noeud
	{
		public void setPartieGauche(Fichier fichier, boolean externe)
		{
		}

		public void setPartieDroite(Fichier fichier, boolean externe)
		{
		}

		public void setConditionON(Expression condition)
		{
		}
	}
}
