/*
 * Robolectric checks of the launch-count rating prompt and of the ad flow. Preferences such as
 * BEGUIN, AVALIE and PREMIUM are set before the main screen is built, so each case starts from
 * those stored values.
 */
package com.peltarel.olamundo.olamundo

import android.content.Intent
import android.view.View
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.Sounds.Fragment_sounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The rating prompt on the 3rd launch and the ads for non-premium users. */
@RunWith(RobolectricTestRunner::class)
class AnunciosTest {
    @Test
    fun thirdLaunchAsksForRatingAndYesOpensStore() {
        // With BEGUIN 3 and AVALIE 2, building the main screen must show the rating dialog.
        Preferencias.BEGUIN(3)
        Preferencias.AVALIE(2)
        splash()
        val tela = telaPrincipal()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.sim).performClick()
        // Tapping sim must raise AVALIE to 4, start an ACTION_VIEW intent with the market scheme,
        // and close the dialog.
        assertEquals(4, Preferencias.getAVALIE())
        val store: Intent = shadowOf(tela).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun noRatingPromptOnOtherLaunchCounts() {
        // AVALIE at 4, the value left after rating above, must bring up no dialog at all.
        Preferencias.AVALIE(4)
        telaPrincipal()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun nonPremiumTileChangesScreenAfterInterstitialCloses() {
        val tela = telaPrincipal()
        // A non-premium user must have an interstitial loaded before the tile is tapped. The
        // switch to Fragment_sounds is checked only after idle() has run.
        assertNotNull(tela.mInterstitialAd)
        tela.tela.requireView().findViewById<View>(R.id.sounds).performClick()
        idle()
        assertTrue(tela.tela is Fragment_sounds)
    }

    @Test
    fun premiumTileChangesScreenWithNoAd() {
        Preferencias.PREMIUM(1)
        val tela = telaPrincipal()
        tela.tela.requireView().findViewById<View>(R.id.sounds).performClick()
        idle()
        // With PREMIUM 1 no interstitial is loaded, yet tapping the tile must still switch to
        // Fragment_sounds.
        assertNull(tela.mInterstitialAd)
        assertTrue(tela.tela is Fragment_sounds)
    }

    @Test
    fun splashRoutesOnAfterAppOpenAdAndWithoutOneForPremium() {
        Preferencias.BEGUIN(3)
        // splash() returns the name of the activity started next. It must be TelaPrincipal on two
        // launches in a row and again once the user is premium.
        assertEquals(TelaPrincipal::class.java.name, splash())
        assertEquals(TelaPrincipal::class.java.name, splash())
        Preferencias.PREMIUM(1)
        assertEquals(TelaPrincipal::class.java.name, splash())
    }
}
