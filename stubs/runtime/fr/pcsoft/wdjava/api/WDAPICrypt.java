/*
 * Runtime replacement (stubs/): the encryption function the app calls: AES (CBC) with the SHA-256
 * of the key, a random IV before the cipher text, as Base64 text.
 */
package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPICrypt
{
	private WDAPICrypt()
	{
	}

	public static WDObjet crypte(WDObjet texte, String cle)
	{
		try
		{
			final byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			final Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
			aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(cle.getBytes(StandardCharsets.UTF_8)), "AES"),
				new IvParameterSpec(iv));
			final byte[] chiffre = aes.doFinal(texte.getString().getBytes(StandardCharsets.UTF_8));
			final byte[] tout = new byte[iv.length + chiffre.length];
			System.arraycopy(iv, 0, tout, 0, iv.length);
			System.arraycopy(chiffre, 0, tout, iv.length, chiffre.length);
			return new WDChaineU(Base64.getEncoder().encodeToString(tout));
		}
		catch (final GeneralSecurityException e)
		{
			WDAPIVM.setErreur("crypte: " + e.getMessage());
			return new WDChaineU("");
		}
	}
}
