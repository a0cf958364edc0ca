/*
 * Runtime replacement (stubs/): a procedure found by its name ("Collection.procedure" or
 * "WINDOW.procedure"), run by reflection on the app's generated class.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ProcedureRef
{
	private final Method methode;
	private final Object owner;

	private ProcedureRef(Method methode, Object owner)
	{
		this.methode = methode;
		this.owner = owner;
	}

	/**
	 * Finds the procedure with this many parameters: "GlobalProcedure.x" is the static fWD_x of the
	 * collection class "GWDCPGlobalProcedure" the project registers, "WINDOW.x" the fWD_x of that
	 * window. Names ignore case. Null when there is none.
	 */
	public static ProcedureRef find(String nom, int nbParam)
	{
		final WDProjet projet = WDProjet.getInstance();
		final int point = nom.indexOf('.');
		final String prefixe = nom.substring(0, point);
		final String procedure = "fWD_" + nom.substring(point + 1);
		final String paquet = projet.getClass().getName().substring(0, projet.getClass().getName().lastIndexOf('.') + 1);
		final String[] collections = projet.getNomCollectionProcedure();
		for (int i = 0; collections != null && i < collections.length; i++)
		{
			if (collections[i].equalsIgnoreCase("GWDCP" + prefixe))
			{
				try
				{
					final Method m = chercher(Class.forName(paquet + collections[i], true, projet.getClass().getClassLoader()), procedure, nbParam, true);
					if (m != null)
					{
						return new ProcedureRef(m, null);
					}
				}
				catch (final ClassNotFoundException e)
				{
					// Collection absente : on continue.
				}
			}
		}
		final Object fenetre = projet.getFenetre(prefixe);
		final Method m = fenetre == null ? null : chercher(fenetre.getClass(), procedure, nbParam, false);
		return m == null ? null : new ProcedureRef(m, fenetre);
	}

	private static Method chercher(Class<?> classe, String nom, int nbParam, boolean statique)
	{
		final Method[] methodes = classe.getMethods();
		for (int i = 0; i < methodes.length; i++)
		{
			final Method m = methodes[i];
			if (m.getName().equalsIgnoreCase(nom) && m.getParameterTypes().length == nbParam && Modifier.isStatic(m.getModifiers()) == statique)
			{
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	/** The window that holds the procedure, null for a global procedure. */
	public Object getOwner()
	{
		return owner;
	}

	/** Runs the procedure; its result, or null when it returns nothing. */
	public WDObjet executer(WDObjet[] params)
	{
		try
		{
			return (WDObjet) methode.invoke(owner, (Object[]) params);
		}
		catch (final InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error)
			{
				throw (Error) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
		catch (final IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
