/*
 * Describes a parameterised query over the article table in two parallel forms: the SQL text from
 * getCodeSQLOriginal and a clause tree built by initArbre from Select, From, Where, OrderBy and
 * Limit nodes. The tree selects twelve article columns and filters on par_blog, par_edition_id and
 * a par_ids list. It sorts by edition_id, then sortarticle, then create_date, so the text and the
 * tree must be changed together. getNomFichier and getAliasFichier report the single table the
 * query reads, at index 0.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ARTICLE   extends WDDescRequeteWDR {

  public GWDRQRY_ARTICLE() {
    super();
  }

  @Override()
  public String getNomLogique() {
    // Logical name of the query, kept distinct from QRY_ARTICLE_COUNT in the companion count
    // query.
    return "QRY_ARTICLE";
  }

  @Override()
  public String getCodeSQLOriginal() {
    // In the text, each placeholder carries its position after #, from par_blog#0 to par_ids#2.
    // The Parametre nodes built in initArbre refer to the same parameters by bare name, so a
    // parameter added here needs a matching node there.
    return " SELECT  article.id AS id,	 article.title AS title,	 article.content AS content,	 article.category AS category,	 article.restricted AS restricted,	 article.create_date AS create_date,	 article.blog AS blog,	 article.description AS description,	 article.sortarticle AS sortarticle,	 article.post_id AS post_id,	 article.image_location AS image_location,	 article.edition_id AS edition_id  FROM  article  WHERE   article.blog = {par_blog#0} AND	article.edition_id <> {par_edition_id#1} AND	article.id IN ({par_ids#2})   ORDER BY  edition_id DESC,	 sortarticle ASC,	 create_date DESC";
  }

  @Override()
  public Requete initArbre() throws WDInvalidSQLException {
    // The twelve columns are added in the same order as the SQL select list. That order fixes the
    // positions INDEX_RUB refers to in the ORDER BY below: id is 0, and edition_id, the last
    // column, is 11.
    Select select	= new Select();
    select.setType(1);

      Rubrique rub_id = new Rubrique();
rub_id.setNom("id");
rub_id.setAlias("id");
rub_id.setNomFichier("article");
rub_id.setAliasFichier("article");

      select.ajouterElement(rub_id);


      Rubrique rub_title = new Rubrique();
rub_title.setNom("title");
rub_title.setAlias("title");
rub_title.setNomFichier("article");
rub_title.setAliasFichier("article");

      select.ajouterElement(rub_title);


      Rubrique rub_content = new Rubrique();
rub_content.setNom("content");
rub_content.setAlias("content");
rub_content.setNomFichier("article");
rub_content.setAliasFichier("article");

      select.ajouterElement(rub_content);


      Rubrique rub_category = new Rubrique();
rub_category.setNom("category");
rub_category.setAlias("category");
rub_category.setNomFichier("article");
rub_category.setAliasFichier("article");

      select.ajouterElement(rub_category);


      Rubrique rub_restricted = new Rubrique();
rub_restricted.setNom("restricted");
rub_restricted.setAlias("restricted");
rub_restricted.setNomFichier("article");
rub_restricted.setAliasFichier("article");

      select.ajouterElement(rub_restricted);


      Rubrique rub_create_date = new Rubrique();
rub_create_date.setNom("create_date");
rub_create_date.setAlias("create_date");
rub_create_date.setNomFichier("article");
rub_create_date.setAliasFichier("article");

      select.ajouterElement(rub_create_date);


      Rubrique rub_blog = new Rubrique();
rub_blog.setNom("blog");
rub_blog.setAlias("blog");
rub_blog.setNomFichier("article");
rub_blog.setAliasFichier("article");

      select.ajouterElement(rub_blog);


      Rubrique rub_description = new Rubrique();
rub_description.setNom("description");
rub_description.setAlias("description");
rub_description.setNomFichier("article");
rub_description.setAliasFichier("article");

      select.ajouterElement(rub_description);


      Rubrique rub_sortarticle = new Rubrique();
rub_sortarticle.setNom("sortarticle");
rub_sortarticle.setAlias("sortarticle");
rub_sortarticle.setNomFichier("article");
rub_sortarticle.setAliasFichier("article");

      select.ajouterElement(rub_sortarticle);


      Rubrique rub_post_id = new Rubrique();
rub_post_id.setNom("post_id");
rub_post_id.setAlias("post_id");
rub_post_id.setNomFichier("article");
rub_post_id.setAliasFichier("article");

      select.ajouterElement(rub_post_id);


      Rubrique rub_image_location = new Rubrique();
rub_image_location.setNom("image_location");
rub_image_location.setAlias("image_location");
rub_image_location.setNomFichier("article");
rub_image_location.setAliasFichier("article");

      select.ajouterElement(rub_image_location);


      Rubrique rub_edition_id = new Rubrique();
rub_edition_id.setNom("edition_id");
rub_edition_id.setAlias("edition_id");
rub_edition_id.setNomFichier("article");
rub_edition_id.setAliasFichier("article");

      select.ajouterElement(rub_edition_id);


    // The table is named article under its own name as alias, which is the file name and alias
    // every Rubrique node gives through setNomFichier and setAliasFichier.
    From from	= new From();

    Fichier fic_article	= new Fichier();
    fic_article.setNom("article");
    fic_article.setAlias("article");
    from.ajouterElement(fic_article);

    Requete reqSelect	= new Requete(1);

    reqSelect.ajouterClause(select);
    reqSelect.ajouterClause(from);

      // The WHERE tree nests from the left. The outer AND joins an inner AND (the blog test and
      // the edition test) with the IN test, so three conditions fold into two binary ANDs. Each
      // node's text repeats the part of the SQL it covers.
      Expression expr_AND = new Expression(24, "AND", "article.blog = {par_blog}\r\n	AND	article.edition_id <> {par_edition_id}\r\n	AND	article.id IN ({par_ids})");

        Expression expr_AND_1 = new Expression(24, "AND", "article.blog = {par_blog}\r\n	AND	article.edition_id <> {par_edition_id}");

          Expression expr__ = new Expression(9, "=", "article.blog = {par_blog}");

            Rubrique rub_blog_1 = new Rubrique();
// In filter nodes, the column name is qualified with the table (article.blog) while the alias
// stays bare, unlike the select-list nodes, which use the bare name for both.
rub_blog_1.setNom("article.blog");
rub_blog_1.setAlias("blog");
rub_blog_1.setNomFichier("article");
rub_blog_1.setAliasFichier("article");

          expr__.ajouterElement(rub_blog_1);


            Parametre param_par_blog = new Parametre();
param_par_blog.setNom("par_blog");

          expr__.ajouterElement(param_par_blog);


        expr_AND_1.ajouterElement(expr__);


          Expression expr___1 = new Expression(10, "<>", "article.edition_id <> {par_edition_id}");

            Rubrique rub_edition_id_1 = new Rubrique();
rub_edition_id_1.setNom("article.edition_id");
rub_edition_id_1.setAlias("edition_id");
rub_edition_id_1.setNomFichier("article");
rub_edition_id_1.setAliasFichier("article");

          expr___1.ajouterElement(rub_edition_id_1);


            Parametre param_par_edition_id = new Parametre();
param_par_edition_id.setNom("par_edition_id");

          expr___1.ajouterElement(param_par_edition_id);


        expr_AND_1.ajouterElement(expr___1);


      expr_AND.ajouterElement(expr_AND_1);


        Expression expr_IN = new Expression(22, "IN", "article.id IN ({par_ids})");

          // The IN test compares article.id against the values bound to par_ids.
          Rubrique rub_id_1 = new Rubrique();
rub_id_1.setNom("article.id");
rub_id_1.setAlias("id");
rub_id_1.setNomFichier("article");
rub_id_1.setAliasFichier("article");

        expr_IN.ajouterElement(rub_id_1);


          Parametre param_par_ids = new Parametre();
param_par_ids.setNom("par_ids");

        expr_IN.ajouterElement(param_par_ids);


      // Inside IN (...) there is a single element, par_ids, so the whole list of ids is supplied
      // through that one parameter.
      expr_IN.ajouterOption(EWDOptionRequete.NB_EXPRESSIONS_IN, "1");
      expr_IN.ajouterOption(EWDOptionRequete.NOT_IN, "0");
expr_AND.ajouterElement(expr_IN);


    // The WHERE clause takes only the outer AND, which carries the other conditions as its
    // children.
    Where where	= new Where();

    where.ajouterElement(expr_AND);

    reqSelect.ajouterClause(where);

    // Sort keys apply in insertion order. TRI is 1 on the two keys the SQL text sorts DESC and 0
    // on the ASC key. INDEX_RUB is each key's position in the select list: sortarticle is the
    // ninth column, so its index is 8. Reordering the select list means updating these indexes.
    OrderBy orderBy	= new OrderBy();
    {
      Rubrique rub1 =new Rubrique();
      rub1.setAlias("edition_id");
      rub1.setNom("edition_id");
      rub1.setNomFichier("article");
      rub1.setAliasFichier("article");
      rub1.ajouterOption(EWDOptionRequete.TRI, "1");
      rub1.ajouterOption(EWDOptionRequete.INDEX_RUB, "11");
      orderBy.ajouterElement(rub1);
    }
    {
      Rubrique rub2 =new Rubrique();
      rub2.setAlias("sortarticle");
      rub2.setNom("sortarticle");
      rub2.setNomFichier("article");
      rub2.setAliasFichier("article");
      rub2.ajouterOption(EWDOptionRequete.TRI, "0");
      rub2.ajouterOption(EWDOptionRequete.INDEX_RUB, "8");
      orderBy.ajouterElement(rub2);
    }
    {
      Rubrique rub3 =new Rubrique();
      rub3.setAlias("create_date");
      rub3.setNom("create_date");
      rub3.setNomFichier("article");
      rub3.setAliasFichier("article");
      rub3.ajouterOption(EWDOptionRequete.TRI, "1");
      rub3.ajouterOption(EWDOptionRequete.INDEX_RUB, "5");
      orderBy.ajouterElement(rub3);
    }
    reqSelect.ajouterClause(orderBy);

    Limit limit	= new Limit();
    limit.setType(0);
    limit.setNbEnregs(0);
    limit.setOffset(0);
    reqSelect.ajouterClause(limit);

    return reqSelect;
  }

  @Override()
  public String getNomFichier(int nIndex) {
    // Index 0 maps to article, the only table in FROM, and any other index returns null.
    switch(nIndex) {
        case 0:
          return "article";
    }
    return null;
  }

  @Override()
  public String getAliasFichier(int nIndex) {
    // Same mapping for the alias, which here equals the table name.
    switch(nIndex) {
        case 0:
          return "article";
    }
    return null;
  }

}
