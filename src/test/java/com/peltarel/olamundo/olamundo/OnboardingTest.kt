/*
 * Robolectric tests that drive the splash screen and the onboarding screens, checking what each
 * one stores in Preferencias and which activity it starts next. Each test sets stored values
 * through Preferencias and builds an activity with Robolectric. It then clicks views, or lets the
 * main looper run through idle() and splash() from Support.kt, and reads back the stored values
 * and the intent the activity's shadow captured. Together the assertions trace one route: splash,
 * language choice, profile, intro question, main screen. The stored stage rises from 1 to 3 along
 * the way.
 */
package com.peltarel.olamundo.olamundo

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.AskIntro
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.CriarPerfil
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.EscolherIdioma
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Splash routing and the onboarding screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun firstRunOpensLanguageChooserAfterThreeSeconds() {
        // The clock is read before setup, so the wait runs to 2.9 s after the splash began and the
        // time setup took is not counted twice; if setup took 40 ms, idle gets 2860.
        val t0 = SystemClock.uptimeMillis()
        val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(t0 + 2900 - SystemClock.uptimeMillis())
        assertNull(shadowOf(s).nextStartedActivity)
        // The extra 200 ms carries the clock to 3.1 s, past the 3-second mark that splash() also
        // waits for, so the start must fall between 2.9 and 3.1 s.
        idle(200)
        assertEquals(EscolherIdioma::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        assertTrue(s.isFinishing)
    }

    @Test
    fun splashRoutesEachOnboardingStageAndCountsLaunches() {
        for ((stage, screen) in listOf(1 to CriarPerfil::class.java, 2 to AskIntro::class.java, 3 to TelaPrincipal::class.java)) {
            // All three runs share one test, so the count checked below must grow by one on every
            // splash run, whatever the stage, starting from zero.
            Preferencias.BEGUIN(stage)
            assertEquals(screen.name, splash())
        }
        assertEquals(3, Preferencias.getAVALIE())
    }

    @Test
    fun challengeMarkerResetsOnlyOnNewDay() {
        // A date long past makes the next splash see a new day, so it must clear the marker and
        // store a different date.
        Preferencias.DIAHOJE("01/01/2000")
        Preferencias.DAYDESAFIO("x")
        splash()
        assertEquals("", Preferencias.getDAYDESAFIO())
        assertTrue(Preferencias.getDIAHOJE() != "01/01/2000")
        // The second run falls on the date just stored, so a marker set again has to survive it.
        Preferencias.DAYDESAFIO("x")
        splash()
        assertEquals("x", Preferencias.getDAYDESAFIO())
    }

    @Test
    fun languageButtonStoresLanguageAndRestartsThroughSplash() {
        val a = Robolectric.buildActivity(EscolherIdioma::class.java).setup().get()
        // The click must store two forms of the code, a region-tagged one for speech and a bare
        // one, and switch the default Locale at once.
        a.findViewById<TextView>(R.id.botaoPT).performClick()
        assertEquals("pt-rBR", Preferencias.getIDIOMATALK())
        assertEquals("pt", Preferencias.getIDIOMA())
        assertEquals("pt", Locale.getDefault().language)
        // Stage 1 sends the restarted splash to CriarPerfil, as the routing test above expects.
        assertEquals(1, Preferencias.getBEGUIN())
        assertEquals(SplashActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileRejectsEmptyNameThenStoresNameAndOpensAskIntro() {
        val a = Robolectric.buildActivity(CriarPerfil::class.java).setup().get()
        // With the field still empty, the click may only show the gr4 toast and must start no
        // screen.
        a.findViewById<View>(R.id.definir).performClick()
        assertEquals(a.getString(R.string.gr4), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        a.findViewById<EditText>(R.id.editnome).setText("Ana")
        a.findViewById<View>(R.id.definir).performClick()
        // Stage 2 makes a later splash open AskIntro.
        assertEquals(2, Preferencias.getBEGUIN())
        assertEquals("Ana", Preferencias.getNOMEUSUARIO())
        assertEquals(AskIntro::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun askIntroGreetsByNameAndAnswerPicksFirstScreen() {
        Preferencias.NOMEUSUARIO("Ana")
        for ((button, screen) in listOf(R.id.btyes to 4, R.id.btno to 0)) {
            // Resetting to 7 on each pass means the asserted 4 or 0 can only come from the click,
            // not from what the previous pass stored.
            Preferencias.TELADEFINIDA(7)
            val a = Robolectric.buildActivity(AskIntro::class.java).setup().get()
            assertTrue(a.findViewById<TextView>(R.id.tvask).text.contains("Ana"))
            a.findViewById<TextView>(button).performClick()
            assertEquals(screen, Preferencias.getTELADEFINIDA())
            // Both answers end onboarding in the same way: stage 3 and TelaPrincipal. Only the
            // stored first screen differs.
            assertEquals(3, Preferencias.getBEGUIN())
            val next: Intent = shadowOf(a).nextStartedActivity
            assertEquals(TelaPrincipal::class.java.name, next.component!!.className)
        }
    }
}
