/*
 * Describes a two-table query that joins article to vdlc on edition_id and keeps only rows whose
 * article category is Editorial. It returns at most ten rows, newest create_date first, then
 * edition_id descending. initArbre builds the same query as a tree. A Jointure node, with article
 * on the left, vdlc on the right and an ON expression, replaces the single table other queries put
 * in FROM. The position lookups follow that join order: article is 0 and vdlc is 1.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_VDLC_EDITO extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_VDLC_EDITO";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// TOP 10 in the text corresponds to the Limit clause with 10 records built at the end of
		// initArbre.
		return " SELECT TOP 10  vdlc.numero AS numero," +
"	 vdlc.subtitle AS subtitle," +
"	 vdlc.create_date AS create_date," +
"	 vdlc.edition_id AS edition_id," +
"	 article.title AS title_article," +
"	 article.image_location AS image_location," +
"	 article.category AS category," +
"	 vdlc.title AS title " +
" FROM  article RIGHT OUTER JOIN vdlc ON article.edition_id = vdlc.edition_id " +
" WHERE   ( article.category = 'Editorial' ) " +
" ORDER BY  create_date DESC," +
"	 edition_id DESC";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect;
		Rubrique rub_numero;
		Rubrique rub_subtitle;
		Rubrique rub_create_date;
		Rubrique rub_edition_id;
		Rubrique rub_title_article;
		Rubrique rub_image_location;
		Rubrique rub_category;
		Rubrique rub_title;
		From varFrom;
		Jointure varJointure;
		Fichier fic_article;
		Fichier fic_vdlc;
		Expression expr__;
		Rubrique rub_edition_id_1;
		Rubrique rub_edition_id_2;
		Requete varReqSelect;
		Where varWhere;
		Expression expr___1;
		Rubrique rub_category_1;
		Literal varLiteral;
		OrderBy varOrderBy;
		Rubrique rub_create_date_1;
		Rubrique rub_edition_id_3;
		Limit varLimit;
		
		// Select order here gives numero 0, subtitle 1, create_date 2 and edition_id 3. The ORDER
		// BY entries refer to these positions.
		varSelect = new Select();
		varSelect.setType(1);
		
		rub_numero = new Rubrique();
		rub_numero.setNom("numero");
		rub_numero.setAlias("numero");
		rub_numero.setNomFichier("vdlc");
		rub_numero.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_numero);
		
		rub_subtitle = new Rubrique();
		rub_subtitle.setNom("subtitle");
		rub_subtitle.setAlias("subtitle");
		rub_subtitle.setNomFichier("vdlc");
		rub_subtitle.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_subtitle);
		
		rub_create_date = new Rubrique();
		rub_create_date.setNom("create_date");
		rub_create_date.setAlias("create_date");
		rub_create_date.setNomFichier("vdlc");
		rub_create_date.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_create_date);
		
		rub_edition_id = new Rubrique();
		rub_edition_id.setNom("edition_id");
		rub_edition_id.setAlias("edition_id");
		rub_edition_id.setNomFichier("vdlc");
		rub_edition_id.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_edition_id);
		
		rub_title_article = new Rubrique();
		// article.title is aliased title_article so it does not clash with vdlc.title, which keeps
		// the alias title at the end of the list.
		rub_title_article.setNom("title");
		rub_title_article.setAlias("title_article");
		rub_title_article.setNomFichier("article");
		rub_title_article.setAliasFichier("article");
		varSelect.ajouterElement(rub_title_article);
		
		rub_image_location = new Rubrique();
		rub_image_location.setNom("image_location");
		rub_image_location.setAlias("image_location");
		rub_image_location.setNomFichier("article");
		rub_image_location.setAliasFichier("article");
		varSelect.ajouterElement(rub_image_location);
		
		rub_category = new Rubrique();
		rub_category.setNom("category");
		rub_category.setAlias("category");
		rub_category.setNomFichier("article");
		rub_category.setAliasFichier("article");
		varSelect.ajouterElement(rub_category);
		
		rub_title = new Rubrique();
		rub_title.setNom("title");
		rub_title.setAlias("title");
		rub_title.setNomFichier("vdlc");
		rub_title.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_title);
		
		varFrom = new From();
		
		// The join node takes the place of a single table in the FROM clause. Its type code is set
		// before its parts are attached.
		varJointure = new Jointure();
		varJointure.setType(2);
		
		fic_article = new Fichier();
		fic_article.setNom("article");
		fic_article.setAlias("article");
		
		fic_vdlc = new Fichier();
		fic_vdlc.setNom("vdlc");
		fic_vdlc.setAlias("vdlc");
		// article is attached as the left part and vdlc as the right, in the same order as the
		// RIGHT OUTER JOIN text.
		varJointure.setPartieGauche(fic_article, true);
		
		varJointure.setPartieDroite(fic_vdlc, true);
		
		// The ON condition compares edition_id from both tables. Each side is a qualified Rubrique
		// with the shared alias edition_id.
		expr__ = new Expression(9, "=", "article.edition_id = vdlc.edition_id");
		
		rub_edition_id_1 = new Rubrique();
		rub_edition_id_1.setNom("article.edition_id");
		rub_edition_id_1.setAlias("edition_id");
		rub_edition_id_1.setNomFichier("article");
		rub_edition_id_1.setAliasFichier("article");
		expr__.ajouterElement(rub_edition_id_1);
		
		rub_edition_id_2 = new Rubrique();
		rub_edition_id_2.setNom("vdlc.edition_id");
		rub_edition_id_2.setAlias("edition_id");
		rub_edition_id_2.setNomFichier("vdlc");
		rub_edition_id_2.setAliasFichier("vdlc");
		expr__.ajouterElement(rub_edition_id_2);
		// The condition is attached to the join before the join is added to FROM, so the FROM
		// clause receives a complete join.
		varJointure.setConditionON(expr__);
		varFrom.ajouterElement(varJointure);
		
		varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// This equality compares a column with a fixed string literal rather than a parameter, so
		// callers bind nothing to this query.
		expr___1 = new Expression(9, "=", "article.category = 'Editorial'");
		
		rub_category_1 = new Rubrique();
		rub_category_1.setNom("article.category");
		rub_category_1.setAlias("category");
		rub_category_1.setNomFichier("article");
		rub_category_1.setAliasFichier("article");
		expr___1.ajouterElement(rub_category_1);
		
		varLiteral = new Literal();
		// The literal holds Editorial without the quotes that surround it in the SQL text.
		varLiteral.setValeur("Editorial");
		varLiteral.setTypeWL(16);
		expr___1.ajouterElement(varLiteral);
		
		varWhere = new Where();
		varWhere.ajouterElement(expr___1);
		varReqSelect.ajouterClause(varWhere);
		
		varOrderBy = new OrderBy();
		
		rub_create_date_1 = new Rubrique();
		rub_create_date_1.setNom("create_date");
		rub_create_date_1.setAlias("create_date");
		rub_create_date_1.setNomFichier("vdlc");
		rub_create_date_1.setAliasFichier("vdlc");
		rub_create_date_1.ajouterOption(EWDOptionRequete.TRI, "1");
		// Index 2 is create_date's place after numero and subtitle in the select list. TRI 1
		// matches its DESC.
		rub_create_date_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		varOrderBy.ajouterElement(rub_create_date_1);
		
		rub_edition_id_3 = new Rubrique();
		rub_edition_id_3.setNom("edition_id");
		rub_edition_id_3.setAlias("edition_id");
		rub_edition_id_3.setNomFichier("vdlc");
		rub_edition_id_3.setAliasFichier("vdlc");
		rub_edition_id_3.ajouterOption(EWDOptionRequete.TRI, "1");
		// edition_id is the fourth selected column, at zero-based index 3, and is also sorted
		// descending.
		rub_edition_id_3.ajouterOption(EWDOptionRequete.INDEX_RUB, "3");
		varOrderBy.ajouterElement(rub_edition_id_3);
		varReqSelect.ajouterClause(varOrderBy);
		
		varLimit = new Limit();
		// This limit carries a count of 10 with offset 0, unlike the zero counts in the other two
		// queries, so at most ten rows come back.
		varLimit.setType(1);
		varLimit.setNbEnregs(10);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String s;
		
		switch (nIndex)
		{
		case 0:
			s = "article";
			break;
		case 1:
			s = "vdlc";
			break;
		default:
			s = null;
			break;
		}
		return s;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		String s;
		
		switch (nIndex)
		{
		case 0:
			s = "article";
			break;
		case 1:
			s = "vdlc";
			break;
		default:
			s = null;
			break;
		}
		return s;
	}
}
