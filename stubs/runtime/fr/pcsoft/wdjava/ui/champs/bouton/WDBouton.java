/*
 * Runtime replacement (stubs/): a button showing its caption (and an image); a tap runs clic().
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	private String image = "";

	public void setImage(String image)
	{
		this.image = image;
	}

	/** The click code; the app's button overrides it. */
	public void clic()
	{
	}

	@Override
	public View creerVue(Context contexte)
	{
		final Button b = new Button(contexte);
		b.setText(libelle);
		b.setAllCaps(false);
		b.setCompoundDrawablesWithIntrinsicBounds(WDProjet.getInstance().getIdRessource(image), 0, 0, 0);
		b.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WDContexte.entrer(fenetre);
				try
				{
					clic();
				}
				finally
				{
					WDContexte.sortir();
				}
			}
		});
		return b;
	}
}
