/*
 * Describes a fixed aggregate query over the article table, named QRY_MAXDATE, given both as SQL
 * text and as a clause tree built by initArbre. The query keeps rows whose blog column is 0,
 * groups them by blog, and returns the latest create_date as maximum_create_date together with
 * blog. Because the filter pins blog to a single value, the result has at most one row, and none
 * when no article has blog 0. The tree has Select, From, Where, GroupBy and Limit clauses, and
 * index 0 resolves to article.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_MAXDATE extends WDDescRequeteWDR {
  public String getNomLogique() {
    return "QRY_MAXDATE";
  }

  public String getCodeSQLOriginal() {
    // The filter here is blog = 0, whereas QRY_BLOG filters on blog = 1, so the two queries read
    // disjoint sets of articles.
    return
    " SELECT "+
    " MAX(article.create_date) AS maximum_create_date,"+
    "\t article.blog AS blog "+
    " FROM "+
    " article "+
    " WHERE "+
    "  article.blog = 0 "+
    " GROUP BY "+
    " article.blog";
  }

  @SuppressWarnings("unused")
  public Requete initArbre() throws WDInvalidSQLException {
    Select varSelect;
    {
      varSelect=new Select();
      varSelect.setType(1);
  
      Expression varExprAgregat;
      {
        // The first SELECT item is the MAX aggregate expression rather than a plain column; it
        // wraps the table-qualified create_date column.
        varExprAgregat=new Expression(30,"MAX","MAX(article.create_date)");
        varExprAgregat.ajouterOption(EWDOptionRequete.SELECT,"1");
  
        Rubrique rub_create_date;
        {
          rub_create_date=new Rubrique();
          rub_create_date.setNom("article.create_date");
          rub_create_date.setAlias("create_date");
          rub_create_date.setNomFichier("article");
          rub_create_date.setAliasFichier("article");
        }
        // The alias maximum_create_date is set on the aggregate expression, not on the wrapped
        // column, so the result column takes this name while the inner column keeps the alias
        // create_date.
        varExprAgregat.setAlias("maximum_create_date");
        varExprAgregat.ajouterElement(rub_create_date);
  
      }
      varSelect.ajouterElement(varExprAgregat);
  
      Rubrique rub_blog;
      {
        rub_blog=new Rubrique();
        rub_blog.setNom("blog");
        rub_blog.setAlias("blog");
        rub_blog.setNomFichier("article");
        rub_blog.setAliasFichier("article");
      }
      varSelect.ajouterElement(rub_blog);
  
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
      varReqSelect=new Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);
    }
    {
      Where varWhere;
      {
        varWhere=new Where();
  
        Expression expr__;
        {
          // The equality node takes the qualified article.blog column first and then the literal,
          // mirroring "article.blog = 0". The value 0 is stored as the string "0".
          expr__=new Expression(9,"=","article.blog = 0");
      
          Rubrique rub_blog;
          {
            rub_blog=new Rubrique();
            rub_blog.setNom("article.blog");
            rub_blog.setAlias("blog");
            rub_blog.setNomFichier("article");
            rub_blog.setAliasFichier("article");
          }
          expr__.ajouterElement(rub_blog);
      
          Literal varLiteral;
          {
            varLiteral=new Literal();
            varLiteral.setValeur("0");
            varLiteral.setTypeWL(1);
          }
          expr__.ajouterElement(varLiteral);
      
        }
        varWhere.ajouterElement(expr__);
  
      }
      varReqSelect.ajouterClause(varWhere);
    }
    {
      GroupBy varGroupeBy;
      {
        // blog is the only non-aggregate column in the SELECT list, and grouping by it makes that
        // list valid alongside MAX. With the WHERE clause above, every group has blog 0.
        varGroupeBy=new GroupBy();
  
        Rubrique rub_blog;
        {
          rub_blog=new Rubrique();
          rub_blog.setNom("blog");
          rub_blog.setAlias("blog");
          rub_blog.setNomFichier("article");
          rub_blog.setAliasFichier("article");
        }
        varGroupeBy.ajouterElement(rub_blog);
  
      }
      varReqSelect.ajouterClause(varGroupeBy);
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
