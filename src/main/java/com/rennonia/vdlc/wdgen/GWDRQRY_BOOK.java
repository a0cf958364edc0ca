/*
 * Describes a fixed read query over the book table, named QRY_BOOK, given both as SQL text and as
 * a clause tree built by initArbre. The query returns six book columns for every row, with no
 * filter, ordered by create_date with the newest first. The tree has Select, From, OrderBy and
 * Limit clauses and no Where. Index 0 resolves to book and any other index to null.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_BOOK extends WDDescRequeteWDR {
  public String getNomLogique() {
    return "QRY_BOOK";
  }

  /**
   * With no WHERE clause, every row of book is returned, so the result grows with the table.
   */
  public String getCodeSQLOriginal() {
    return
    " SELECT "+
    " book.id AS id,"+
    "\t book.title AS title,"+
    "\t book.content AS content,"+
    "\t book.description AS description,"+
    "\t book.image_location AS image_location,"+
    "\t book.create_date AS create_date "+
    " FROM "+
    " book "+
    " ORDER BY "+
    " create_date DESC";
  }

  @SuppressWarnings("unused")
  public Requete initArbre() throws WDInvalidSQLException {
    Select varSelect;
    {
      varSelect=new Select();
      varSelect.setType(1);
  
      // The columns are added in the same order as the SQL text (id, title, content, description,
      // image_location, create_date), and this order fixes the positions the sort entry below
      // refers to.
      Rubrique rub_id=new Rubrique();
      rub_id.setNom("id");
      rub_id.setAlias("id");
      rub_id.setNomFichier("book");
      rub_id.setAliasFichier("book");
      varSelect.ajouterElement(rub_id);
  
      Rubrique rub_title=new Rubrique();
      rub_title.setNom("title");
      rub_title.setAlias("title");
      rub_title.setNomFichier("book");
      rub_title.setAliasFichier("book");
      varSelect.ajouterElement(rub_title);
  
      Rubrique rub_content=new Rubrique();
      rub_content.setNom("content");
      rub_content.setAlias("content");
      rub_content.setNomFichier("book");
      rub_content.setAliasFichier("book");
      varSelect.ajouterElement(rub_content);
  
      Rubrique rub_description=new Rubrique();
      rub_description.setNom("description");
      rub_description.setAlias("description");
      rub_description.setNomFichier("book");
      rub_description.setAliasFichier("book");
      varSelect.ajouterElement(rub_description);
  
      Rubrique rub_image_location=new Rubrique();
      rub_image_location.setNom("image_location");
      rub_image_location.setAlias("image_location");
      rub_image_location.setNomFichier("book");
      rub_image_location.setAliasFichier("book");
      varSelect.ajouterElement(rub_image_location);
  
      Rubrique rub_create_date=new Rubrique();
      rub_create_date.setNom("create_date");
      rub_create_date.setAlias("create_date");
      rub_create_date.setNomFichier("book");
      rub_create_date.setAliasFichier("book");
      varSelect.ajouterElement(rub_create_date);
  
    }
    From varFrom;
    {
      varFrom=new From();
  
      Fichier fic_book=new Fichier();
      fic_book.setNom("book");
      fic_book.setAlias("book");
      varFrom.ajouterElement(fic_book);
  
    }
    Requete varReqSelect;
    {
      // The Requete receives Select and From first, then OrderBy and Limit, following the clause
      // order of the SQL text.
      varReqSelect=new Requete(1);
      varReqSelect.ajouterClause(varSelect);
      varReqSelect.ajouterClause(varFrom);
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
          rub_create_date.setNomFichier("book");
          rub_create_date.setAliasFichier("book");
          rub_create_date.ajouterOption(EWDOptionRequete.TRI,"1");
          // INDEX_RUB 5 equals the zero-based position of create_date in this SELECT list (id 0
          // through image_location 4, then create_date 5). It differs from the 7 used in QRY_BLOG
          // because that query selects eight columns.
          rub_create_date.ajouterOption(EWDOptionRequete.INDEX_RUB,"5");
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
   * FROM names only one table, so index 0 yields book and every other index, negatives included,
   * yields null.
   */
  public String getNomFichier(int nIndex) {
    String nomFichier;
    switch (nIndex) {
      case 0 :
        nomFichier="book";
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
        aliasFichier="book";
        break;

      default :
        aliasFichier=null;
        break;
    }
    return aliasFichier;
  }

}
