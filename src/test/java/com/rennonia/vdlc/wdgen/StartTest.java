/*
 * Runs one launch against the rule's server and checks what the launcher leaves behind: the phone
 * main window, the stored database version, a generated mobile id copied into the project global,
 * and an existing image folder.
 */
package com.rennonia.vdlc.wdgen;

import android.app.Activity;

import java.io.File;

import fr.pcsoft.wdjava.api.WDAPIPersist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher initialises the project and opens the main window. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Rule
	public final StartHost.Serveur serveur = new StartHost.Serveur();

	@Test
	public void leLanceurInitialiseLeProjetEtOuvreLaFenetrePrincipale() throws Exception
	{
		final Activity fenetre = StartHost.lancer();

		assertTrue(fenetre instanceof GWDFWIN_NEWMAIN_PHONE.WDActiviteFenetre);
		assertEquals("16", WDAPIPersist.chargeParametre("DBVERSION", "").getString());
		final String mobileId = WDAPIPersist.chargeParametre(" REG_MOBILEID", "").getString();
		// The id must be "ANDROID" followed by at least one more character.
		assertTrue(mobileId, mobileId.startsWith("ANDROID") && mobileId.length() > 7);
		assertEquals(mobileId, GWDPVDLC.vWD_gsMobileID.getString());
		assertTrue(new File(GWDPVDLC.vWD_gsImageFolder.getString()).isDirectory());
	}
}
