/*
 * Describes a query on the vdlc table as SQL text plus a clause tree built by initArbre. The query
 * returns seven columns for the rows whose annee equals the par_annee parameter. Rows are sorted
 * by create_date and then edition_id, both descending. The table lookups by position cover only
 * the vdlc table. As in the other query classes, the text and the tree are kept separately, so an
 * edit to one must be repeated in the other.
 */
package com.rennonia.vdlc.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_VDLC extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_VDLC";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// {par_annee#0} is a single value compared with =, not a list, so the tree below has no IN
		// options.
		return " SELECT  vdlc.annee AS annee," +
"	 vdlc.numero AS numero," +
"	 vdlc.subtitle AS subtitle," +
"	 vdlc.title AS title," +
"	 vdlc.id AS id," +
"	 vdlc.create_date AS create_date," +
"	 vdlc.edition_id AS edition_id " +
" FROM  vdlc " +
" WHERE   vdlc.annee = {par_annee#0} " +
" ORDER BY  create_date DESC," +
"	 edition_id DESC";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect;
		Rubrique rub_annee;
		Rubrique rub_numero;
		Rubrique rub_subtitle;
		Rubrique rub_title;
		Rubrique rub_id;
		Rubrique rub_create_date;
		Rubrique rub_edition_id;
		From varFrom;
		Fichier fic_vdlc;
		Requete varReqSelect;
		Where varWhere;
		Expression expr__;
		Rubrique rub_annee_1;
		Parametre param_par_annee;
		OrderBy varOrderBy;
		Rubrique rub_create_date_1;
		Rubrique rub_edition_id_1;
		Limit varLimit;
		
		// Select order sets the INDEX_RUB values used in ORDER BY. With annee at 0, create_date is
		// 5 and edition_id is 6.
		varSelect = new Select();
		varSelect.setType(1);
		
		rub_annee = new Rubrique();
		rub_annee.setNom("annee");
		rub_annee.setAlias("annee");
		rub_annee.setNomFichier("vdlc");
		rub_annee.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_annee);
		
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
		
		rub_title = new Rubrique();
		rub_title.setNom("title");
		rub_title.setAlias("title");
		rub_title.setNomFichier("vdlc");
		rub_title.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_title);
		
		rub_id = new Rubrique();
		rub_id.setNom("id");
		rub_id.setAlias("id");
		rub_id.setNomFichier("vdlc");
		rub_id.setAliasFichier("vdlc");
		varSelect.ajouterElement(rub_id);
		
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
		
		varFrom = new From();
		
		fic_vdlc = new Fichier();
		fic_vdlc.setNom("vdlc");
		fic_vdlc.setAlias("vdlc");
		varFrom.ajouterElement(fic_vdlc);
		
		varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// Equality condition with the column on the left and the parameter on the right, in the
		// same order as the text.
		expr__ = new Expression(9, "=", "vdlc.annee = {par_annee}");
		
		rub_annee_1 = new Rubrique();
		// Qualified name inside the condition, with the alias matching the selected annee column.
		rub_annee_1.setNom("vdlc.annee");
		rub_annee_1.setAlias("annee");
		rub_annee_1.setNomFichier("vdlc");
		rub_annee_1.setAliasFichier("vdlc");
		expr__.ajouterElement(rub_annee_1);
		
		param_par_annee = new Parametre();
		param_par_annee.setNom("par_annee");
		expr__.ajouterElement(param_par_annee);
		
		varWhere = new Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);
		
		varOrderBy = new OrderBy();
		
		rub_create_date_1 = new Rubrique();
		rub_create_date_1.setNom("create_date");
		rub_create_date_1.setAlias("create_date");
		rub_create_date_1.setNomFichier("vdlc");
		rub_create_date_1.setAliasFichier("vdlc");
		// Both sort keys carry TRI 1, matching the two DESC keywords in the SQL text.
		rub_create_date_1.ajouterOption(EWDOptionRequete.TRI, "1");
		rub_create_date_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "5");
		varOrderBy.ajouterElement(rub_create_date_1);
		
		rub_edition_id_1 = new Rubrique();
		rub_edition_id_1.setNom("edition_id");
		rub_edition_id_1.setAlias("edition_id");
		rub_edition_id_1.setNomFichier("vdlc");
		rub_edition_id_1.setAliasFichier("vdlc");
		rub_edition_id_1.ajouterOption(EWDOptionRequete.TRI, "1");
		// edition_id sits last in the select list, at zero-based position 6.
		rub_edition_id_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "6");
		varOrderBy.ajouterElement(rub_edition_id_1);
		varReqSelect.ajouterClause(varOrderBy);
		
		// There is no row cap here, in line with the SQL text, which has no TOP.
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
			s = "vdlc";
			break;
		default:
			s = null;
			break;
		}
		return s;
	}
}
