/*
 * Describes one read query on the article table in two forms: the SQL text from
 * getCodeSQLOriginal, and a tree of Select, From, Where, OrderBy and Limit clause objects that
 * initArbre builds. The query returns nine article columns for the rows whose id is in the values
 * bound to par_ids. Rows come newest create_date first, then by sortarticle ascending.
 * getNomFichier and getAliasFichier look up the single table read, by position. Nothing here
 * derives the tree from the text, so any change to the columns, filter or order has to be made in
 * both.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_POST_LIST extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_POST_LIST";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// {par_ids#0} is the parameter slot in the text form. The tree refers to the same
		// parameter by the plain name par_ids.
		return " SELECT  article.id AS id," +
"	 article.title AS title," +
"	 article.content AS content," +
"	 article.restricted AS restricted," +
"	 article.category AS category," +
"	 article.image_location AS image_location," +
"	 article.sortarticle AS sortarticle," +
"	 article.description AS description," +
"	 article.create_date AS create_date " +
" FROM  article " +
" WHERE   article.id IN ({par_ids#0})  " +
" ORDER BY  create_date DESC," +
"	 sortarticle ASC";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect;
		Rubrique rub_id;
		Rubrique rub_title;
		Rubrique rub_content;
		Rubrique rub_restricted;
		Rubrique rub_category;
		Rubrique rub_image_location;
		Rubrique rub_sortarticle;
		Rubrique rub_description;
		Rubrique rub_create_date;
		From varFrom;
		Fichier fic_article;
		Requete varReqSelect;
		Where varWhere;
		Expression expr_IN;
		Rubrique rub_id_1;
		Parametre param_par_ids;
		OrderBy varOrderBy;
		Rubrique rub_create_date_1;
		Rubrique rub_sortarticle_1;
		Limit varLimit;
		
		// Columns are added in select order. That order sets the zero-based positions that the
		// ORDER BY entries below give as INDEX_RUB: id is 0, create_date is 8.
		varSelect = new Select();
		varSelect.setType(1);
		
		rub_id = new Rubrique();
		rub_id.setNom("id");
		rub_id.setAlias("id");
		rub_id.setNomFichier("article");
		rub_id.setAliasFichier("article");
		varSelect.ajouterElement(rub_id);
		
		rub_title = new Rubrique();
		rub_title.setNom("title");
		rub_title.setAlias("title");
		rub_title.setNomFichier("article");
		rub_title.setAliasFichier("article");
		varSelect.ajouterElement(rub_title);
		
		rub_content = new Rubrique();
		rub_content.setNom("content");
		rub_content.setAlias("content");
		rub_content.setNomFichier("article");
		rub_content.setAliasFichier("article");
		varSelect.ajouterElement(rub_content);
		
		rub_restricted = new Rubrique();
		rub_restricted.setNom("restricted");
		rub_restricted.setAlias("restricted");
		rub_restricted.setNomFichier("article");
		rub_restricted.setAliasFichier("article");
		varSelect.ajouterElement(rub_restricted);
		
		rub_category = new Rubrique();
		rub_category.setNom("category");
		rub_category.setAlias("category");
		rub_category.setNomFichier("article");
		rub_category.setAliasFichier("article");
		varSelect.ajouterElement(rub_category);
		
		rub_image_location = new Rubrique();
		rub_image_location.setNom("image_location");
		rub_image_location.setAlias("image_location");
		rub_image_location.setNomFichier("article");
		rub_image_location.setAliasFichier("article");
		varSelect.ajouterElement(rub_image_location);
		
		rub_sortarticle = new Rubrique();
		rub_sortarticle.setNom("sortarticle");
		rub_sortarticle.setAlias("sortarticle");
		rub_sortarticle.setNomFichier("article");
		rub_sortarticle.setAliasFichier("article");
		varSelect.ajouterElement(rub_sortarticle);
		
		rub_description = new Rubrique();
		rub_description.setNom("description");
		rub_description.setAlias("description");
		rub_description.setNomFichier("article");
		rub_description.setAliasFichier("article");
		varSelect.ajouterElement(rub_description);
		
		rub_create_date = new Rubrique();
		rub_create_date.setNom("create_date");
		rub_create_date.setAlias("create_date");
		rub_create_date.setNomFichier("article");
		rub_create_date.setAliasFichier("article");
		varSelect.ajouterElement(rub_create_date);
		
		varFrom = new From();
		
		fic_article = new Fichier();
		fic_article.setNom("article");
		fic_article.setAlias("article");
		varFrom.ajouterElement(fic_article);
		
		// Clauses are attached in SQL order: SELECT and FROM here, then WHERE, ORDER BY and LIMIT
		// further down.
		varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The expression text keeps the parameter without the #0 suffix used in
		// getCodeSQLOriginal.
		expr_IN = new Expression(22, "IN", "article.id IN ({par_ids})");
		
		rub_id_1 = new Rubrique();
		// Inside the condition the column is named with its table prefix, unlike the bare names in
		// the select list. The alias still matches the selected column id.
		rub_id_1.setNom("article.id");
		rub_id_1.setAlias("id");
		rub_id_1.setNomFichier("article");
		rub_id_1.setAliasFichier("article");
		expr_IN.ajouterElement(rub_id_1);
		
		param_par_ids = new Parametre();
		param_par_ids.setNom("par_ids");
		expr_IN.ajouterElement(param_par_ids);
		
		// A single parameter fills the IN list, and NOT_IN set to 0 keeps it a plain IN, as in the
		// SQL text.
		expr_IN.ajouterOption(EWDOptionRequete.NB_EXPRESSIONS_IN, "1");
		expr_IN.ajouterOption(EWDOptionRequete.NOT_IN, "0");
		
		varWhere = new Where();
		varWhere.ajouterElement(expr_IN);
		varReqSelect.ajouterClause(varWhere);
		
		varOrderBy = new OrderBy();
		
		rub_create_date_1 = new Rubrique();
		rub_create_date_1.setNom("create_date");
		rub_create_date_1.setAlias("create_date");
		rub_create_date_1.setNomFichier("article");
		rub_create_date_1.setAliasFichier("article");
		// TRI 1 goes with DESC in the SQL text. INDEX_RUB 8 is create_date's zero-based place
		// among the nine selected columns.
		rub_create_date_1.ajouterOption(EWDOptionRequete.TRI, "1");
		rub_create_date_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "8");
		varOrderBy.ajouterElement(rub_create_date_1);
		
		rub_sortarticle_1 = new Rubrique();
		rub_sortarticle_1.setNom("sortarticle");
		rub_sortarticle_1.setAlias("sortarticle");
		rub_sortarticle_1.setNomFichier("article");
		rub_sortarticle_1.setAliasFichier("article");
		// TRI 0 goes with ASC. Index 6 counts id, title, content, restricted, category and
		// image_location ahead of sortarticle.
		rub_sortarticle_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_sortarticle_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "6");
		varOrderBy.ajouterElement(rub_sortarticle_1);
		varReqSelect.ajouterClause(varOrderBy);
		
		// The limit clause is present with a zero record count and zero offset. The SQL text it
		// mirrors has no row cap.
		varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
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
		default:
			s = null;
			break;
		}
		return s;
	}
}
