package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringHelper;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugHelper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Fabrique à threads.
 */
public class ThreadManager
{

	public static final String EMPTY_NAME = "";
	public static final String DEFAULT_NAME;
	private static final String PREFIX_NAME;
	private static final String NONE_NAME;
	private static final String[] MESSAGE_KEYS = new String[]{
			/*0*/decodeChars(toChars("")),
			/*1*/decodeChars(toChars("")),
			/*2*/decodeChars(toChars("")),
			/*3*/decodeChars(toChars("")),
			/*4*/decodeChars(toChars("")),
			/*5*/decodeChars(toChars("")),
			/*6*/decodeChars(toChars("")),
			/*7*/decodeChars(toChars("")),
			/*8*/decodeChars(toChars("")),
			/*9*/decodeChars(toChars(""))};

	public final static int FLAG_REGISTER_HOOK = 1;
	public final static int FLAG_NO_UI_THREAD = 2;
	public final static int FLAG_DEFER_START = 4;

	public static final Object LOCK = new Object();
	static
	{
		DEFAULT_NAME = decodeChars(toChars(""));
		PREFIX_NAME = decodeChars(toChars(""));
		NONE_NAME = decodeChars(toChars(""));
	}

	static
	{
		// On enregistre le listener de fermeture du projet.
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
	}
	// /////////////////////////////////////
	// Gestionnaire de ressources
	// /////////////////////////////////////

	/**
	 * Nom normalisé => thread
	 */
	private static HashMap threads = null;

	/**
	 * Nom normalisé => sémaphore
	 */
	private static HashMap semaphores = null;
	/**
	 * Nom normalisé => événement
	 */
	private static HashMap events = null;

	/**
	 * Nom normalisé => verrou
	 */
	private static HashMap locks = null;

	/**
	 * Correspondance entre (nom en clé) et (sémaphore).
	 * 
	 * @param name
	 *            le nom du sémaphore.
	 * @param max
	 *            le nombre de jetons maximum autorisés par ce sémaphore en même temps.
	 * @param inUse
	 *            le nombre de jetons actuellement rendus par ce sémaphore.
	 * 
	 * @return le sémaphore créé et associé au nom spécifié.
	 */
	public static Semaphore createSemaphore(final String name, final int max, final int inUse)
			throws IllegalArgumentException
	{
		final String key = normalizeName(name);

		final Map semaphores = getSemaphoreMap();
		synchronized (semaphores)
		{
			// Si un sémaphore avec ce nom existe déjà.
			if (semaphores.containsKey(key))
			{
				// On génère une exception
				throw new IllegalArgumentException(Messages.format(MESSAGE_KEYS[1], name));
			}

			final Semaphore semaphore = new Semaphore(max, inUse);
			semaphores.put(key, semaphore);
			return semaphore;
		}
	}

	public static LimitedSemaphore getOrCreateLock(final String name)
	{
		final String key = normalizeName(name);

		final Map locks = getLockMap();
		synchronized (locks)
		{

			LimitedSemaphore lock;
			if (locks.containsKey(key))
			{
				lock = (LimitedSemaphore) locks.get(key);
			}
			else
			{
				lock = new LimitedSemaphore();
				locks.put(key, lock);
			}
			return lock;
		}
	}

	/**
	 * Renvoie le pointeur vers la ressource dont le nom est spécifié.
	 * 
	 * @param name
	 *            le nom de la ressource à rechercher.
	 * @param create
	 *            <code>true</code> si la ressource doit être créée lorsqu'elle n'existe pas,
	 *            <code>false</code> autrement.
	 * 
	 * @return le pointeur vers la ressource dont le nom est spécifié (ou <code>null</code> si la
	 *         ressource n'existe pas).
	 */
	public static LimitedSemaphore findLock(final String name, final boolean create)
	{
		final Map locks = getLockMap();
		synchronized (locks)
		{
			// On détermine la clé associée au nom de la ressource.
			final String key = normalizeName(name);
			LimitedSemaphore resource = (LimitedSemaphore) locks.get(key);
			if ((resource == null) && create)
			{
				// Création de la ressource.
				resource = getOrCreateLock(name);
			}
			return resource;
		}
	}

	public static synchronized WLThread startThread(String name,
			final ProcedureRef method,
			final WDObjet[] params,
			final int flags,
			final int priority,
			final long delay) throws IllegalArgumentException
	{
		final String key = normalizeName(name);

		if (!isValidName(key))
		{
			throw new IllegalArgumentException(Messages.format(MESSAGE_KEYS[3], name));
		}

		if (threads == null)
		{
			threads = new HashMap();
		}
		else
		{
			if (threads.containsKey(key))
			{
				throw new IllegalArgumentException(Messages.format(MESSAGE_KEYS[5], name));
			}
		}
		DebugHelper.assertTrue(priority >= 1, MESSAGE_KEYS[7]);

		WDParametre.traiterParametreTraitementNonBloquant(params);

		final WLThread thread = new WLThreadImpl(name, priority, delay, method, params);

		thread.setState(ThreadSession.STATE_ACTIVE);

		// Enregistrement des hooks par la classe complémentaire, si demandé
		if ((flags & FLAG_REGISTER_HOOK) > 0)
		{
			// On charge dynamiquement la classe complémentaire de gestion des
			// threads:
			Class<?> clazz = null;
			try
			{
				clazz = Class.forName(MESSAGE_KEYS[2]);
			}
			catch (final ClassNotFoundException e)
			{
				DebugHelper.fail(MESSAGE_KEYS[8]);
			}
			if (clazz != null)
			{
				try
				{
					final Method m = clazz.getMethod(MESSAGE_KEYS[4], ThreadSession.class);
					m.invoke(null, thread);
				}
				catch (final Exception ex)
				{
					WDErreurManager.reportError(MESSAGE_KEYS[6], ex.getStackTrace());
				}
			}
		}
		threads.put(key, thread);

		WDProjet.getInstance().notifCreationThreadWLSecondaire();

		final Object owner = method.getOwner();

		if (((flags & FLAG_NO_UI_THREAD) <= 0) && (owner instanceof Fenetre))
		{
			final ThreadOwner target = (ThreadOwner) owner;
			target.enregistrerThread(thread);

			thread.attach(target);

			if ((flags & FLAG_DEFER_START) == 0)
			{
				thread.cleanup();
			}
		}
		else
		{
			final LocalService serviceLocal = WDProjet.getInstance().getServiceLocal(true);
			if (serviceLocal != null)
			{
				serviceLocal.executeThread(thread);
			}
			else
			{
				thread.cleanup();
			}
		}

		return thread;
	}

	public static WLThread startThreadByName(String name,
			final String methodName,
			final WDObjet[] params,
			final int flags,
			final int priority,
			final long delay) throws IllegalArgumentException
	{
		final int nbParam = params == null ? 0 : params.length;

		final ProcedureRef procedure = ProcedureRef.find(methodName, nbParam);
		if (procedure == null)
		{
			WDErreurManager.raiseError(new String[]{
					Messages.format(MESSAGE_KEYS[0], methodName)});
		}
		return ThreadManager.startThread(name, procedure, params, flags, priority, delay);
	}

	public static Event createEvent(final String name, final boolean bManuel, final boolean setOnStart) throws IllegalArgumentException
	{
		final String key = normalizeName(name);

		final Map events = getEventMap();
		synchronized (events)
		{
			// Si un événement avec ce nom existe déjà.
			if (events.containsKey(key))
			{
				// On génère une exception
				throw new IllegalArgumentException(Messages.format(MESSAGE_KEYS[9], name));
			}

			// Création de l'événement et mémorisation.
			final Event event = new Event(bManuel, setOnStart);
			events.put(key, event);
			return event;
		}
	}

	public static synchronized void interruptAll(final int timeoutMillis)
	{
		if (threads != null)
		{
			final Object[] values = threads.values().toArray();
			for (int i = 0; i < values.length; i++)
			{
				final WLThread item = (WLThread) values[i];
				// Il est possible que le thread se soit fini.
				if (item != null)
				{
					item.waitFor(timeoutMillis);
				}
			}
		}
	}

	public static synchronized void removeThread(final WLThread thread)
	{
		if (thread.getHandle() != null)
		{
			thread.getHandle().supprimerThread(thread);
		}
		final String key = normalizeName(thread.getThreadName());
		if (threads != null)
		{
			threads.remove(key);
		}
	}

	public static synchronized boolean hasActiveThread()
	{
		if (threads != null)
		{
			final WLThread[] itVect = (WLThread[]) threads.values().toArray(new WLThread[0]);
			for (int i = 0; i < itVect.length; i++)
			{
				if (itVect[i].isActive())
				{
					return true;
				}
			}
		}
		return false;

	}

	public static boolean joinThread(final WLThread thread, final int timeoutMS) throws InterruptedException
	{
		if (timeoutMS >= 0)
		{
			final long start = System.currentTimeMillis();
			thread.join(timeoutMS);
			return (timeoutMS <= 0) || (System.currentTimeMillis() - start) < timeoutMS;
		}
		else
		{
			thread.join();
			return true;
		}
	}

	public static boolean waitOn(final Object lock, final int timeoutMS) throws InterruptedException
	{
		boolean ret = false;
		synchronized (lock)
		{
			if (timeoutMS >= 0)
			{
				// Un délai nul signifie qu'on n'attend pas.
				if (timeoutMS != 0)
				{
					final long start = System.currentTimeMillis();
					lock.wait(timeoutMS);
					ret = (timeoutMS <= 0) || (System.currentTimeMillis() - start) < timeoutMS;
				}
			}
			else
			{
				lock.wait();
				ret = true;
			}

		}
		return ret;
	}

	/**
	 * Renvoie le pointeur vers la ressource dont le nom est spécifié.
	 * 
	 * @param name
	 *            le nom de la ressource à rechercher.
	 * @param create
	 *            <code>true</code> si la ressource doit être créée lorsqu'elle n'existe pas,
	 *            <code>false</code> autrement.
	 * 
	 * @return le pointeur vers la ressource dont le nom est spécifié (ou <code>null</code> si la
	 *         ressource n'existe pas).
	 */
	public static Event findEvent(final String name, final boolean create, final boolean bManuel)
	{
		final Map events = getEventMap();
		synchronized (events)
		{
			// On détermine la clé associée au nom de la ressource.
			final String key = normalizeName(name);
			Event resource = (Event) events.get(key);
			if ((resource == null) && create)
			{
				// Création de la ressource.
				resource = ThreadManager.createEvent(name, bManuel, true);
			}
			return resource;
		}
	}

	// /////////////////////////////////////
	// GETTERS
	// /////////////////////////////////////

	public static WLThread getThread(final String name)
	{
		if (StringHelper.isEmpty(name))
		{
			final Thread thread = Thread.currentThread();
			if (thread instanceof WLThread)
			{
				return (WLThread) thread;
			}
		}
		WLThread result;
		if (threads != null)
		{
			synchronized (ThreadManager.class)
			{
				result = (WLThread) threads.get(ThreadManager.normalizeName(name));
			}
		}
		else
		{
			result = null;
		}
		return result;
	}

	public static boolean waitCurrent(final int timeout) throws InterruptedException
	{
		final Thread thread = Thread.currentThread();
		// Attente sur le verrou propre au thread WL courant, sinon sur le verrou commun.
		return ThreadManager.waitOn(thread instanceof WLThread ? ((WLThread) thread).getWaitLock() : ThreadManager.LOCK,
				timeout);
	}

	public static String normalizeName(final String name)
	{
		return StringHelper.normalize(name.toLowerCase());
	}

	private final static synchronized Map getEventMap()
	{
		if (events == null)
		{
			events = new HashMap();
		}
		return events;
	}

	public final static String currentThreadName()
	{
		final Thread t = Thread.currentThread();
		return (t instanceof WLThread) ? t.getName() : EMPTY_NAME;
	}

	/**
	 * Supprime la ressource dont le nom est spécifié.
	 * 
	 * @param name
	 *            le nom de la ressource à supprimer.
	 */
	public static void releaseEvent(final String name)
	{
		Event event;
		final Map map = getEventMap();
		synchronized (map)
		{
			// On détermine la clé associée au nom de la ressource.
			final String key = normalizeName(name);
			// Récupération de la ressource et suppression au niveau de la Map.
			event = (Event) map.remove(key);
		}
		if (event != null)
		{
			event.close();
		}
	}

	private static final synchronized Map getSemaphoreMap()
	{
		if (semaphores == null)
		{
			semaphores = new HashMap();
		}
		return semaphores;
	}

	private static boolean isValidName(final String name)
	{
		return !name.equals(NONE_NAME) && (PREFIX_NAME.isEmpty() || !name.startsWith(PREFIX_NAME));
	}

	private static final synchronized Map getLockMap()
	{
		if (locks == null)
		{
			locks = new HashMap();
		}
		return locks;
	}

	public static boolean isEmptyOrCurrent(final String name)
	{
		return name.equals(EMPTY_NAME)
				|| (StringHelper.compare(name, Thread.currentThread().getName(), StringHelper.IGNORE_CASE | StringHelper.IGNORE_ACCENTS) == 0);
	}

	/**
	 * Supprime la ressource dont le nom est spécifié.
	 * 
	 * @param name
	 *            le nom de la ressource à supprimer.
	 */
	public static void removeSemaphore(final String name)
	{
		Semaphore semaphore;
		final Map map = getSemaphoreMap();
		synchronized (map)
		{
			// On détermine la clé associée au nom de la ressource.
			final String key = normalizeName(name);
			// Récupération de la ressource et suppression au niveau de la Map.
			semaphore = (Semaphore) map.remove(key);
		}
		if (semaphore != null)
		{
			semaphore.close();
		}
	}

	private static String decodeChars(final char[] chars)
	{
		final int len = chars.length;
		for (int i = 0; len > i; i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0 :
					c = (char) (c ^ 112);
					break;
				case 1 :
					c = (char) (c ^ 99);
					break;
				case 2 :
					c = (char) (c ^ 62);
					break;
				case 3 :
					c = (char) (c ^ 87);
					break;
				default :
					c = (char) (c ^ 90);
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	private static char[] toChars(final String str)
	{
		final char[] data = str.toCharArray();
		if (data.length == 1)
		{
			data[0] = (char) (data[0] ^ 90);
		}
		return data;
	}
}
