/*
 * Runtime replacement (stubs/): the runtime's messages. No message catalogue ships here, so a
 * message is its key; format puts the argument after the message.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

public final class Messages
{
	private Messages()
	{
	}

	public static String get(String cle)
	{
		return cle;
	}

	public static String format(String cle, String argument)
	{
		return (get(cle) + " " + argument).trim();
	}
}
