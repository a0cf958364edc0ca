/*
 * Runtime replacement (stubs/): an edit field, shown as an EditText; its value is the text typed.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisie extends WDChamp
{
	@Override
	public View creerVue(Context contexte)
	{
		final EditText e = new EditText(contexte);
		// Every field is single-line here, whatever its type, with its label shown as the hint.
		e.setSingleLine(true);
		e.setHint(libelle);
		e.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int n, int apres)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int n)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				valeur = s.toString();
			}
		});
		return e;
	}

	@Override
	public void afficher(View v, String valeur)
	{
		final EditText e = (EditText) v;
		if (!e.getText().toString().equals(valeur))
		{
			e.setText(valeur);
		}
	}
}
