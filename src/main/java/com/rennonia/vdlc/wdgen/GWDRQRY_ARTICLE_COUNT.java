/*
 * Counts the article rows that match par_blog, have an edition_id other than par_edition_id and
 * equal to par_vdlc_id, and returns the count as one column aliased nbarticle. getCodeSQLOriginal
 * gives the SQL text, and initArbre builds the matching tree of Select, From, Where and Limit
 * clauses. There is no ORDER BY, since the aggregate yields a single row. Table lookups by index
 * cover only article, at index 0.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ARTICLE_COUNT   extends WDDescRequeteWDR {

  public GWDRQRY_ARTICLE_COUNT() {
    super();
  }

  @Override()
  public String getNomLogique() {
    return "QRY_ARTICLE_COUNT";
  }

  @Override()
  public String getCodeSQLOriginal() {
    // Both edition conditions apply to edition_id, one excluding par_edition_id and one requiring
    // par_vdlc_id. With par_edition_id 3 and par_vdlc_id 5, only edition 5 is counted. When the
    // two parameters hold the same value, no row passes and the count is 0.
    return " SELECT  COUNT(*) AS nbarticle  FROM  article  WHERE   article.blog = {par_blog#0} AND	article.edition_id <> {par_edition_id#1} AND	article.edition_id = {par_vdlc_id#2}";
  }

  @Override()
  public Requete initArbre() throws WDInvalidSQLException {
    Select select	= new Select();
    select.setType(1);

        // COUNT(*) is built as an aggregate expression with the SELECT option and an alias, so its
        // result column is read as nbarticle.
        Expression exprAgregat = new Expression(31, "COUNT", "COUNT(*)");
          exprAgregat.ajouterOption(EWDOptionRequete.SELECT, "1");

        exprAgregat.setAlias("nbarticle");

      select.ajouterElement(exprAgregat);


    From from	= new From();

    Fichier fic_article	= new Fichier();
    fic_article.setNom("article");
    fic_article.setAlias("article");
    from.ajouterElement(fic_article);

    Requete reqSelect	= new Requete(1);

    reqSelect.ajouterClause(select);
    reqSelect.ajouterClause(from);

      // Same nesting as in QRY_ARTICLE: an inner AND holds the blog test and the excluded-edition
      // test. The outer AND joins it with the edition_id = par_vdlc_id test, which takes the place
      // of the IN test.
      Expression expr_AND = new Expression(24, "AND", "article.blog = {par_blog}\r\n	AND	article.edition_id <> {par_edition_id}\r\n	AND	article.edition_id = {par_vdlc_id}");

        Expression expr_AND_1 = new Expression(24, "AND", "article.blog = {par_blog}\r\n	AND	article.edition_id <> {par_edition_id}");

          Expression expr__ = new Expression(9, "=", "article.blog = {par_blog}");

            Rubrique rub_blog = new Rubrique();
rub_blog.setNom("article.blog");
rub_blog.setAlias("blog");
rub_blog.setNomFichier("article");
rub_blog.setAliasFichier("article");

          expr__.ajouterElement(rub_blog);


            Parametre param_par_blog = new Parametre();
param_par_blog.setNom("par_blog");

          expr__.ajouterElement(param_par_blog);


        expr_AND_1.ajouterElement(expr__);


          Expression expr___1 = new Expression(10, "<>", "article.edition_id <> {par_edition_id}");

            Rubrique rub_edition_id = new Rubrique();
rub_edition_id.setNom("article.edition_id");
rub_edition_id.setAlias("edition_id");
rub_edition_id.setNomFichier("article");
rub_edition_id.setAliasFichier("article");

          expr___1.ajouterElement(rub_edition_id);


            Parametre param_par_edition_id = new Parametre();
param_par_edition_id.setNom("par_edition_id");

          expr___1.ajouterElement(param_par_edition_id);


        expr_AND_1.ajouterElement(expr___1);


      expr_AND.ajouterElement(expr_AND_1);


        Expression expr___2 = new Expression(9, "=", "article.edition_id = {par_vdlc_id}");

          // A second Rubrique for edition_id is created rather than reusing rub_edition_id, so
          // each comparison node gets its own column element.
          Rubrique rub_edition_id_1 = new Rubrique();
rub_edition_id_1.setNom("article.edition_id");
rub_edition_id_1.setAlias("edition_id");
rub_edition_id_1.setNomFichier("article");
rub_edition_id_1.setAliasFichier("article");

        expr___2.ajouterElement(rub_edition_id_1);


          Parametre param_par_vdlc_id = new Parametre();
param_par_vdlc_id.setNom("par_vdlc_id");

        expr___2.ajouterElement(param_par_vdlc_id);


      expr_AND.ajouterElement(expr___2);


    Where where	= new Where();

    where.ajouterElement(expr_AND);

    reqSelect.ajouterClause(where);

    // Limit is set with type, record count and offset all 0, the same as in QRY_ARTICLE.
    Limit limit	= new Limit();
    limit.setType(0);
    limit.setNbEnregs(0);
    limit.setOffset(0);
    reqSelect.ajouterClause(limit);

    return reqSelect;
  }

  @Override()
  public String getNomFichier(int nIndex) {
    // Only index 0 maps to article, and other indexes return null.
    switch(nIndex) {
        case 0:
          return "article";
    }
    return null;
  }

  @Override()
  public String getAliasFichier(int nIndex) {
    switch(nIndex) {
        case 0:
          return "article";
    }
    return null;
  }

}
