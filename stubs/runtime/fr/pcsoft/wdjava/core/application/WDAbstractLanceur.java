/*
 * Runtime replacement (stubs/): the app's start activity. It shows the splash screen
 * WDSplashScreenGen (in the launcher's package) describes, then runs init() and run(), and ends.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setContext(this);
		WDActivite.entrer(this);
		setContentView(splash());
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				init();
				WDAbstractLanceur.this.run();
				finish();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		WDActivite.sortir(this);
		super.onDestroy();
	}

	private LinearLayout splash()
	{
		IWDSplashScreen s = null;
		try
		{
			s = (IWDSplashScreen) Class.forName(getClass().getPackage().getName() + ".WDSplashScreenGen").newInstance();
		}
		catch (final ReflectiveOperationException e)
		{
			WDErreurManager.raiseError(e.toString());
		}
		final LinearLayout ecran = new LinearLayout(this);
		ecran.setOrientation(LinearLayout.VERTICAL);
		ecran.setGravity(Gravity.CENTER);
		ecran.setBackgroundColor(WDChamp.couleur(s.getCouleurFond()));
		if (s.getIdImageFond() != 0)
		{
			ecran.setBackgroundResource(s.getIdImageFond());
		}
		final ImageView logo = new ImageView(this);
		logo.setImageResource(s.getIdLogo());
		ecran.addView(logo);
		final int[] textes = {s.getIdNomApplication(), s.getIdInfoVersion(), s.getIdMessageChargement()};
		for (final int id : textes)
		{
			final TextView t = new TextView(this);
			t.setText(id);
			t.setTextColor(WDChamp.couleur(s.getCouleurLibelle()));
			t.setGravity(Gravity.CENTER);
			ecran.addView(t);
		}
		if (s.isAvecAnimationChargement())
		{
			ecran.addView(new ProgressBar(this));
		}
		return ecran;
	}
}
