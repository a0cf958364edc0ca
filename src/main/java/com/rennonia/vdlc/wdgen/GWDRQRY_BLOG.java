/*
 * Describes a fixed read query over the article table, named QRY_BLOG, for the WDDescRequeteWDR
 * base class, given both as SQL text and as a clause tree built by initArbre. The query returns
 * eight article columns for rows whose blog column is 1 and whose id is in the list bound to
 * par_ids, with the newest create_date first. initArbre builds Select, From, Where, OrderBy and
 * Limit objects and attaches them to one Requete in that order. getNomFichier and getAliasFichier
 * resolve index 0 to the single table and return null for any other index.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_BLOG extends WDDescRequeteWDR {
  public String getNomLogique() {
    return "QRY_BLOG";
  }

  /**
   * The SQL is one concatenated string, so the spaces and tabs inside each fragment are what
   * separate tokens; removing one would fuse words such as a column alias and FROM. {par_ids#0} is
   * the placeholder for the par_ids parameter, which the tree names without the #0 suffix.
   */
  public String getCodeSQLOriginal() {
    return
    " SELECT "+
    " article.title AS title,"+
    "\t article.blog AS blog,"+
    "\t article.image_location AS image_location,"+
    "\t article.id AS id,"+
    "\t article.description AS description,"+
    "\t article.post_id AS post_id,"+
    "\t article.content AS content,"+
    "\t article.create_date AS create_date "+
    " FROM "+
    " article "+
    " WHERE "+
    "  article.blog = 1"+
    " AND\tarticle.id IN ({par_ids#0}) "+
    "  ORDER BY "+
    " create_date DESC";
  }

  /**
   * Each call builds and returns a new tree, so no state is shared between calls. The tree is kept
   * in step with getCodeSQLOriginal by hand: changing a column, filter or sort in one does not
   * change the other.
   */
  @SuppressWarnings("unused")
  public Requete initArbre() throws WDInvalidSQLException {
    Select varSelect;
    {
      varSelect=new Select();
      varSelect.setType(1);
  
      // The eight columns are added in the same order as the SQL text, each with its plain name
      // and article as both file and file alias. This order fixes each column's zero-based
      // position, and the INDEX_RUB value on the sort column below must match it.
      Rubrique rub_title=new Rubrique();
      rub_title.setNom("title");
      rub_title.setAlias("title");
      rub_title.setNomFichier("article");
      rub_title.setAliasFichier("article");
      varSelect.ajouterElement(rub_title);
  
      Rubrique rub_blog=new Rubrique();
      rub_blog.setNom("blog");
      rub_blog.setAlias("blog");
      rub_blog.setNomFichier("article");
      rub_blog.setAliasFichier("article");
      varSelect.ajouterElement(rub_blog);
  
      Rubrique rub_image_location=new Rubrique();
      rub_image_location.setNom("image_location");
      rub_image_location.setAlias("image_location");
      rub_image_location.setNomFichier("article");
      rub_image_location.setAliasFichier("article");
      varSelect.ajouterElement(rub_image_location);
  
      Rubrique rub_id=new Rubrique();
      rub_id.setNom("id");
      rub_id.setAlias("id");
      rub_id.setNomFichier("article");
      rub_id.setAliasFichier("article");
      varSelect.ajouterElement(rub_id);
  
      Rubrique rub_description=new Rubrique();
      rub_description.setNom("description");
      rub_description.setAlias("description");
      rub_description.setNomFichier("article");
      rub_description.setAliasFichier("article");
      varSelect.ajouterElement(rub_description);
  
      Rubrique rub_post_id=new Rubrique();
      rub_post_id.setNom("post_id");
      rub_post_id.setAlias("post_id");
      rub_post_id.setNomFichier("article");
      rub_post_id.setAliasFichier("article");
      varSelect.ajouterElement(rub_post_id);
  
      Rubrique rub_content=new Rubrique();
      rub_content.setNom("content");
      rub_content.setAlias("content");
      rub_content.setNomFichier("article");
      rub_content.setAliasFichier("article");
      varSelect.ajouterElement(rub_content);
  
      Rubrique rub_create_date=new Rubrique();
      rub_create_date.setNom("create_date");
      rub_create_date.setAlias("create_date");
      rub_create_date.setNomFichier("article");
      rub_create_date.setAliasFichier("article");
      varSelect.ajouterElement(rub_create_date);
  
    }
    From varFrom;
    {
      varFrom=new From();
  
      Fichier fic_article=new Fichier();
      fic_article.setNom("article");
      fic_article.setAlias("article");
      varFrom.ajouterElement(fic_article);
  
    }
    Requete varReqSelect;
    {
      // Select and From are attached first, then Where, OrderBy and Limit in turn, following the
      // clause order of the SQL text.
      varReqSelect=new Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);
    }
    {
      Where varWhere;
      {
        varWhere=new Where();
  
        Expression expr_AND;
        {
          // The AND node holds the combined condition text and takes its two operands in order:
          // the blog equality first, then the IN test.
          expr_AND=new Expression(24,"AND","article.blog = 1\r\n\tAND\t"+
            "article.id IN ({par_ids})");
      
          Expression expr__;
          {
            expr__=new Expression(9,"=","article.blog = 1");
        
            Rubrique rub_blog;
            {
              rub_blog=new Rubrique();
              // Inside conditions the column is named table-qualified, as article.blog, unlike the
              // plain names used in the SELECT list.
              rub_blog.setNom("article.blog");
              rub_blog.setAlias("blog");
              rub_blog.setNomFichier("article");
              rub_blog.setAliasFichier("article");
            }
            expr__.ajouterElement(rub_blog);
        
            Literal varLiteral;
            {
              // The comparison value 1 is stored as a string, and only articles whose blog column
              // equals it pass the filter.
              varLiteral=new Literal();
              varLiteral.setValeur("1");
              varLiteral.setTypeWL(1);
            }
            expr__.ajouterElement(varLiteral);
        
          }
          expr_AND.ajouterElement(expr__);
      
          Expression expr_IN;
          {
            // The IN node takes the id column first and then the par_ids parameter, mirroring
            // "article.id IN ({par_ids})".
            expr_IN=new Expression(22,"IN","article.id IN ({par_ids})");
        
            Rubrique rub_id;
            {
              rub_id=new Rubrique();
              rub_id.setNom("article.id");
              rub_id.setAlias("id");
              rub_id.setNomFichier("article");
              rub_id.setAliasFichier("article");
            }
            expr_IN.ajouterElement(rub_id);
        
            Parametre param_par_ids;
            {
              param_par_ids=new Parametre();
              param_par_ids.setNom("par_ids");
            }
            expr_IN.ajouterElement(param_par_ids);
        
            // NB_EXPRESSIONS_IN is 1 because the IN parentheses hold exactly one element, the
            // par_ids parameter.
            expr_IN.ajouterOption(EWDOptionRequete.NB_EXPRESSIONS_IN,"1");
            expr_IN.ajouterOption(EWDOptionRequete.NOT_IN,"0");
          }
          expr_AND.ajouterElement(expr_IN);
      
        }
        varWhere.ajouterElement(expr_AND);
  
      }
      varReqSelect.ajouterClause(varWhere);
    }
    {
      OrderBy varOrderBy;
      {
        varOrderBy=new OrderBy();
  
        Rubrique rub_create_date;
        {
          rub_create_date=new Rubrique();
          rub_create_date.setNom("create_date");
          rub_create_date.setAlias("create_date");
          rub_create_date.setNomFichier("article");
          rub_create_date.setAliasFichier("article");
          rub_create_date.ajouterOption(EWDOptionRequete.TRI,"1");
          // INDEX_RUB 7 equals the zero-based position of create_date in the SELECT list (title 0,
          // blog 1, image_location 2, id 3, description 4, post_id 5, content 6, create_date 7).
          // Adding or moving a column before create_date changes that position.
          rub_create_date.ajouterOption(EWDOptionRequete.INDEX_RUB,"7");
        }
        varOrderBy.ajouterElement(rub_create_date);
  
      }
      varReqSelect.ajouterClause(varOrderBy);
    }
    {
      Limit varLimit;
      {
        varLimit=new Limit();
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
      }
      varReqSelect.ajouterClause(varLimit);
    }
    return varReqSelect;
  }

  /**
   * FROM names only one table, so index 0 yields article and every other index, negatives
   * included, yields null.
   */
  public String getNomFichier(int nIndex) {
    String nomFichier;
    switch (nIndex) {
      case 0 :
        nomFichier="article";
        break;

      default :
        nomFichier=null;
        break;
    }
    return nomFichier;
  }

  public String getAliasFichier(int nIndex) {
    String aliasFichier;
    switch (nIndex) {
      case 0 :
        aliasFichier="article";
        break;

      default :
        aliasFichier=null;
        break;
    }
    return aliasFichier;
  }

}
