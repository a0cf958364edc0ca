/*
 * Describes one parameterised SELECT on the article table in two parallel forms: SQL text from
 * getCodeSQLOriginal, and an equivalent clause tree that initArbre builds from Select, From,
 * Where, OrderBy and Limit nodes. The query returns twelve article columns for the rows whose
 * edition_id equals the par_edition_id parameter and whose blog equals 0, sorted ascending by
 * sortarticle. getNomFichier and getAliasFichier report the tables the query reads by index, and
 * only index 0, article, exists. The text and the tree describe the same query, so a change to one
 * must be made in the other as well.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_VDLC_POST extends WDDescRequeteWDR {
/**
 * The logical name is the class name without its leading GWDR, and the SQL text and the tree carry
 * no other identifier for the query.
 */
@Override
	public  String getNomLogique()
	{
		return "QRY_VDLC_POST";
	}
@Override
	public  String getCodeSQLOriginal()
	{
		// The {par_edition_id#0} placeholder and the Parametre named par_edition_id in initArbre
		// stand for the same input, so renaming the parameter means changing both.
		return  " SELECT  article.id AS id,\t article.post_id AS post_id,\t article.title AS title,\t article.content AS content,\t article.category AS category,\t article.restricted AS restricted,\t article.create_date AS create_date,\t article.blog AS blog,\t article.edition_id AS edition_id,\t article.sortarticle AS sortarticle,\t article.image_location AS image_location,\t article.description AS description  FROM  article  WHERE   article.edition_id = {par_edition_id#0} AND\tarticle.blog = 0  ORDER BY  sortarticle ASC";
	}
@Override
	public  Requete initArbre() throws WDInvalidSQLException {
		Select varSelect;
		{ 
			varSelect = new Select();
			varSelect.setType(1);
			{ 
				// Columns are added in the same order as the select list of the SQL text. That
				// position matters because the ORDER BY entry below points at sortarticle by its
				// zero-based index 9 (id 0, post_id 1, title 2, content 3, category 4, restricted
				// 5, create_date 6, blog 7, edition_id 8, sortarticle 9). Inserting or removing a
				// column ahead of sortarticle would therefore leave that index pointing at the
				// wrong column.
				Rubrique rub_id;
				rub_id = new Rubrique();
				rub_id.setNom("id");
				rub_id.setAlias("id");
				rub_id.setNomFichier("article");
				rub_id.setAliasFichier("article");
				varSelect.ajouterElement(rub_id);
			}
			{ 
				Rubrique rub_post_id;
				rub_post_id = new Rubrique();
				rub_post_id.setNom("post_id");
				rub_post_id.setAlias("post_id");
				rub_post_id.setNomFichier("article");
				rub_post_id.setAliasFichier("article");
				varSelect.ajouterElement(rub_post_id);
			}
			{ 
				Rubrique rub_title;
				rub_title = new Rubrique();
				rub_title.setNom("title");
				rub_title.setAlias("title");
				rub_title.setNomFichier("article");
				rub_title.setAliasFichier("article");
				varSelect.ajouterElement(rub_title);
			}
			{ 
				Rubrique rub_content;
				rub_content = new Rubrique();
				rub_content.setNom("content");
				rub_content.setAlias("content");
				rub_content.setNomFichier("article");
				rub_content.setAliasFichier("article");
				varSelect.ajouterElement(rub_content);
			}
			{ 
				Rubrique rub_category;
				rub_category = new Rubrique();
				rub_category.setNom("category");
				rub_category.setAlias("category");
				rub_category.setNomFichier("article");
				rub_category.setAliasFichier("article");
				varSelect.ajouterElement(rub_category);
			}
			{ 
				Rubrique rub_restricted;
				rub_restricted = new Rubrique();
				rub_restricted.setNom("restricted");
				rub_restricted.setAlias("restricted");
				rub_restricted.setNomFichier("article");
				rub_restricted.setAliasFichier("article");
				varSelect.ajouterElement(rub_restricted);
			}
			{ 
				Rubrique rub_create_date;
				rub_create_date = new Rubrique();
				rub_create_date.setNom("create_date");
				rub_create_date.setAlias("create_date");
				rub_create_date.setNomFichier("article");
				rub_create_date.setAliasFichier("article");
				varSelect.ajouterElement(rub_create_date);
			}
			{ 
				Rubrique rub_blog;
				rub_blog = new Rubrique();
				rub_blog.setNom("blog");
				rub_blog.setAlias("blog");
				rub_blog.setNomFichier("article");
				rub_blog.setAliasFichier("article");
				varSelect.ajouterElement(rub_blog);
			}
			{ 
				Rubrique rub_edition_id;
				rub_edition_id = new Rubrique();
				rub_edition_id.setNom("edition_id");
				rub_edition_id.setAlias("edition_id");
				rub_edition_id.setNomFichier("article");
				rub_edition_id.setAliasFichier("article");
				varSelect.ajouterElement(rub_edition_id);
			}
			{ 
				Rubrique rub_sortarticle;
				rub_sortarticle = new Rubrique();
				rub_sortarticle.setNom("sortarticle");
				rub_sortarticle.setAlias("sortarticle");
				rub_sortarticle.setNomFichier("article");
				rub_sortarticle.setAliasFichier("article");
				varSelect.ajouterElement(rub_sortarticle);
			}
			{ 
				Rubrique rub_image_location;
				rub_image_location = new Rubrique();
				rub_image_location.setNom("image_location");
				rub_image_location.setAlias("image_location");
				rub_image_location.setNomFichier("article");
				rub_image_location.setAliasFichier("article");
				varSelect.ajouterElement(rub_image_location);
			}
			{ 
				Rubrique rub_description;
				rub_description = new Rubrique();
				rub_description.setNom("description");
				rub_description.setAlias("description");
				rub_description.setNomFichier("article");
				rub_description.setAliasFichier("article");
				varSelect.ajouterElement(rub_description);
			}
		}
		From varFrom;
		{ 
			// The FROM clause holds the single table article, with an alias equal to its name;
			// every column entry above and below names that alias through setAliasFichier.
			varFrom = new From();
			{ 
				Fichier fic_article;
				fic_article = new Fichier();
				fic_article.setNom("article");
				fic_article.setAlias("article");
				varFrom.ajouterElement(fic_article);
			}
		}
		Requete varReqSelect;
		{ 
			varReqSelect = new Requete(1);
			// Clauses are attached in SQL order (select, from, where, order by, limit), and the
			// WHERE, ORDER BY and LIMIT clauses are appended inside the nested blocks further
			// down.
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			Where varWhere;
			{ 
				Expression expr_AND;
				// The AND node keeps the full condition text and gets exactly two children, one
				// equality comparison per side, in the order they appear in the SQL text.
				expr_AND = new Expression(24,"AND","article.edition_id = {par_edition_id}\r\n\tAND\tarticle.blog = 0");
				{ 
					Expression expr__;
					expr__ = new Expression(9,"=","article.edition_id = {par_edition_id}");
					{ 
						Rubrique rub_edition_id;
						rub_edition_id = new Rubrique();
						// Inside the WHERE tree the column name is table-qualified, unlike in the
						// select list, while the alias stays the bare column name.
						rub_edition_id.setNom("article.edition_id");
						rub_edition_id.setAlias("edition_id");
						rub_edition_id.setNomFichier("article");
						rub_edition_id.setAliasFichier("article");
						expr__.ajouterElement(rub_edition_id);
					}
					{ 
						Parametre param_par_edition_id;
						// The parameter node carries only its name; no value is set on it anywhere
						// in this class.
						param_par_edition_id = new Parametre();
						param_par_edition_id.setNom("par_edition_id");
						expr__.ajouterElement(param_par_edition_id);
					}
					expr_AND.ajouterElement(expr__);
				}
				{ 
					Expression expr___;
					expr___ = new Expression(9,"=","article.blog = 0");
					{ 
						Rubrique rub_blog;
						rub_blog = new Rubrique();
						rub_blog.setNom("article.blog");
						rub_blog.setAlias("blog");
						rub_blog.setNomFichier("article");
						rub_blog.setAliasFichier("article");
						expr___.ajouterElement(rub_blog);
					}
					{ 
						Literal varLiteral;
						varLiteral = new Literal();
						// The constant compared with blog is stored as the text "0" and is typed
						// through setTypeWL rather than held as a number.
						varLiteral.setValeur("0");
						varLiteral.setTypeWL(1);
						expr___.ajouterElement(varLiteral);
					}
					expr_AND.ajouterElement(expr___);
				}
				varWhere = new Where();
				varWhere.ajouterElement(expr_AND);
				varReqSelect.ajouterClause(varWhere);
			}
			{ 
				OrderBy varOrderBy;
				varOrderBy = new OrderBy();
				{ 
					Rubrique rub_sortarticle;
					rub_sortarticle = new Rubrique();
					rub_sortarticle.setNom("sortarticle");
					rub_sortarticle.setAlias("sortarticle");
					rub_sortarticle.setNomFichier("article");
					rub_sortarticle.setAliasFichier("article");
					// The sort option together with the index 9 ties this ORDER BY entry to the
					// tenth selected column, sortarticle.
					rub_sortarticle.ajouterOption(EWDOptionRequete.TRI,"0");
					rub_sortarticle.ajouterOption(EWDOptionRequete.INDEX_RUB,"9");
					varOrderBy.ajouterElement(rub_sortarticle);
				}
				varReqSelect.ajouterClause(varOrderBy);
			}
			{ 
				Limit varLimit;
				varLimit = new Limit();
				// A limit clause is attached with its count and offset both set to 0, even though
				// the SQL text has no LIMIT.
				varLimit.setType(0);
				varLimit.setNbEnregs(0);
				varLimit.setOffset(0);
				varReqSelect.ajouterClause(varLimit);
			}
		}
		return varReqSelect;
	}
@Override
	public  String getNomFichier(int nIndex)
	{
		String strResult;
		// Index 0 gives the only table, article; any other index, for example 1 or -1, gives null.
		switch(nIndex)
		{
		case 0 : strResult = "article"; break;
		default : strResult = null;
		}
		return strResult;
	}
@Override
	public  String getAliasFichier(int nIndex)
	{
		String strResult;
		// Same mapping as getNomFichier: index 0 gives the alias article, and any other index
		// gives null.
		switch(nIndex)
		{
		case 0 : strResult = "article"; break;
		default : strResult = null;
		}
		return strResult;
	}

}
