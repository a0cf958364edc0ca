/*
 * Runtime replacement (stubs/): the activity of a window: it runs and shows its window. The
 * runtime's dialogs, busy indicator and window closing go to the current activity.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	private static final List<Activity> activites = new ArrayList<Activity>();

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setContext(this);
		entrer(this);
		getFenetre().ouvrir(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		entrer(this);
	}

	@Override
	protected void onDestroy()
	{
		sortir(this);
		getFenetre().fermee(this);
		// The last window closed: the project closes.
		if (isFinishing() && getCourante() == null)
		{
			WDProjet.getInstance().fermerProjet();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home && getFenetre().getActionBar() != null)
		{
			getFenetre().getActionBar().clicBoutonGauche();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		if (getFenetre().getSlidingMenu() != null && getFenetre().getSlidingMenu().isOuvert())
		{
			getFenetre().getSlidingMenu().fermer();
			return;
		}
		super.onBackPressed();
	}

	/** An activity comes to the front (or is created). */
	public static synchronized void entrer(Activity activite)
	{
		activites.remove(activite);
		activites.add(activite);
	}

	public static synchronized void sortir(Activity activite)
	{
		activites.remove(activite);
	}

	/**
	 * The front activity of this application that is not closing, null when there is none.
	 * Activities destroyed, or of an earlier application, are forgotten.
	 */
	public static synchronized Activity getCourante()
	{
		for (int i = activites.size() - 1; i >= 0; i--)
		{
			final Activity a = activites.get(i);
			if (a.isDestroyed() || a.getApplicationContext() != WDAppManager.getContext())
			{
				activites.remove(i);
			}
			else if (!a.isFinishing())
			{
				return a;
			}
		}
		return null;
	}

	/** The window of the current activity, null when it runs none. */
	public static WDFenetre getFenetreCourante()
	{
		final Activity a = getCourante();
		return a instanceof WDActivite ? ((WDActivite) a).getFenetre() : null;
	}
}
