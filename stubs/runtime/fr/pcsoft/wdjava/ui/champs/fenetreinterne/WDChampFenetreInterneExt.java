/*
 * Runtime replacement (stubs/): an internal-window list control: pages, each an instance of an
 * internal window, one of them shown at a time; a sideways fling turns the page.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampFenetreInterneExt extends WDChamp
{
	private final List<WDFenetreInterne> pages = new ArrayList<WDFenetreInterne>();
	private int position = 1;
	private FrameLayout vuePages;

	/** Pages are built by fiListeAjoute, not from a set internal window. */
	public void setFenetreInterne(String nom)
	{
	}

	public void ajouterPage(WDFenetreInterne page)
	{
		pages.add(page);
		if (vuePages != null)
		{
			afficherPages();
		}
	}

	public List<WDFenetreInterne> getPages()
	{
		return pages;
	}

	/** Shows page n (1 is the first). */
	public void setPosition(int n)
	{
		position = n;
		if (vuePages != null)
		{
			afficherPages();
		}
	}

	public int getPosition()
	{
		return position;
	}

	@Override
	public View creerVue(Context contexte)
	{
		final GestureDetector gestes = new GestureDetector(contexte, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent debut)
			{
				return true;
			}

			/** Right to left shows the next page, left to right the previous one, within the pages. */
			@Override
			public boolean onFling(MotionEvent debut, MotionEvent fin, float vitesseX, float vitesseY)
			{
				final int n = position + (vitesseX < 0 ? 1 : -1);
				if (Math.abs(vitesseX) <= Math.abs(vitesseY) || n < 1 || n > pages.size())
				{
					return false;
				}
				setPosition(n);
				return true;
			}
		});
		// The pages get every touch (their own scrolling stays); the gestures see them too.
		vuePages = new FrameLayout(contexte)
		{
			@Override
			public boolean dispatchTouchEvent(MotionEvent evenement)
			{
				final boolean prise = super.dispatchTouchEvent(evenement);
				return gestes.onTouchEvent(evenement) || prise;
			}
		};
		afficherPages();
		return vuePages;
	}

	private void afficherPages()
	{
		UiThreadRunner.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				for (int i = vuePages.getChildCount(); i < pages.size(); i++)
				{
					vuePages.addView(pages.get(i).construire(vuePages.getContext()));
				}
				for (int i = 0; i < pages.size(); i++)
				{
					vuePages.getChildAt(i).setVisibility(i + 1 == position ? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	// Display options the view here does not use.
	public void setNbFenetreAvantRecyclage(int nombre)
	{
	}

	public void setParamAnimationChamp(int a, int b, int duree)
	{
	}
}
