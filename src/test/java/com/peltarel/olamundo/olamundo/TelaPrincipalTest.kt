/*
 * Robolectric tests of the main screen: each builds TelaPrincipal through telaPrincipal() from
 * Support.kt, which sets hour-long media and reports a successful speech-engine start. The tests
 * then drive the drawer items, the close menu item, Back and the tiles of the fragment in
 * R.id.fragment_container. Results are read from the intent the shadow captured, the latest dialog
 * or toast, the fragment now shown and values in Preferencias. The helpers share one pattern: act,
 * let the main looper run, then check the started intent and that the activity finishes when it
 * leaves.
 */
package com.peltarel.olamundo.olamundo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import com.peltarel.olamundo.olamundo.Desafios.Fragment_desafios
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.FragmentDUSU
import com.peltarel.olamundo.olamundo.Humano.Sentimentos.FragGrafico
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Fragment_function
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Sobre
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.Premium.RemoveAds
import com.peltarel.olamundo.olamundo.Respirar.Motivation
import com.peltarel.olamundo.olamundo.Respirar.Respiracao
import com.peltarel.olamundo.olamundo.Sentimentos.Personalidade
import com.peltarel.olamundo.olamundo.Sounds.Fragment_sounds
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Main menu, close item, Back, drawer and speech of TelaPrincipal. */
@RunWith(RobolectricTestRunner::class)
class TelaPrincipalTest {
    /**
     * performIdentifierAction runs the item as a tap on it would, without the drawer having to be
     * open.
     */
    private fun TelaPrincipal.drawer(id: Int) = navigationView!!.menu.performIdentifierAction(id, 0)

    /**
     * idle() lets posted work such as fragment changes run, so the caller can check t.tela right
     * after.
     */
    private fun TelaPrincipal.close() { shadowOf(this).clickMenuItem(R.id.close); idle() }

    /**
     * nextStartedActivity removes the intent it returns, so each call checks a new navigation;
     * leaving must also finish the activity.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i.component!!.className)
        assertTrue(from.isFinishing)
        return i
    }

    /**
     * Each choice gets a new TelaPrincipal, because every accepted choice is expected to restart
     * through the splash and finish the main screen.
     */
    private fun pick(item: Int, botao: Int) {
        val t = telaPrincipal()
        t.drawer(item)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(botao).performClick()
        started(t, SplashActivity::class.java)
    }

    @Test fun menuTilesOpenTheirScreens() {
        val t = telaPrincipal()
        val tiles = listOf(R.id.meditation to Respiracao::class, R.id.motivation to Motivation::class,
            R.id.test to Personalidade::class, R.id.sounds to Fragment_sounds::class, R.id.report to FragGrafico::class,
            R.id.desafio to Fragment_desafios::class, R.id.diary to FragmentDUSU::class)
        // Each pass opens one tile and then closes back to the menu fragment, so every tile starts
        // from the same screen.
        for ((tile, screen) in tiles) {
            t.tela.requireView().findViewById<View>(tile).performClick()
            idle()
            // Compares Kotlin classes, so a subclass of the expected fragment would fail.
            assertEquals(screen, t.tela::class)
            t.close()
            assertTrue(t.tela is Fragment_function)
        }
    }

    @Test fun closeStepsBackOneLevelAndFinishesAtTheMenu() {
        val t = telaPrincipal()
        for ((from, to) in listOf(4 to Fragment_sounds::class, 9 to FragmentDUSU::class, 10 to FragmentDUSU::class,
                7 to Fragment_desafios::class, 6 to Fragment_function::class)) {
            // Only the stored screen number changes before each close, so the test relies on close
            // picking its target from that number alone; 9 and 10 both lead to the diary.
            Preferencias.TELADEFINIDA(from)
            t.close()
            assertEquals(to, t.tela::class)
        }
        // The pass that lands on Fragment_function comes last, because the next close is expected
        // to finish the activity.
        assertFalse(t.isFinishing)
        t.close()
        assertTrue(t.isFinishing)
    }

    @Test fun backClosesAnOpenDrawerElseFinishes() {
        val t = telaPrincipal()
        t.drawerLayout!!.openDrawer(GravityCompat.START, false)
        idle()
        // With the drawer open, Back must only start closing it.
        t.onBackPressed()
        assertFalse(t.isFinishing)
        // The drawer slides shut through a scroller; idling 1 s moves the clock, and
        // computeScroll, which a drawn frame would call, is called here so the slide reaches its
        // end.
        idle(1000)
        t.drawerLayout!!.computeScroll()
        idle()
        assertFalse(t.drawerLayout!!.isDrawerOpen(GravityCompat.START))
        t.onBackPressed()
        assertTrue(t.isFinishing)
    }

    @Test fun drawerDialogsStoreTheChoiceAndRestartThroughTheSplash() {
        // pick builds a new screen for each dialog, and each value is read after its restart;
        // button 3 of the language dialog must store Spanish for both speech and app language.
        pick(R.id.nav_fonte, R.id.botao4)
        assertEquals(R.font.font4, Preferencias.getTEMAFONTE())
        pick(R.id.nav_tema, R.id.botao3)
        assertEquals(R.style.AppTheme_3, Preferencias.getTEMAAPP())
        pick(R.id.nav_idioma, R.id.botao3)
        assertEquals("es", Preferencias.getIDIOMATALK())
        assertEquals("es", Preferencias.getIDIOMA())
    }

    @Test fun creditsShowAndHelpOpensSobreWhoseBackReturns() {
        val t = telaPrincipal()
        t.drawer(R.id.nav_creditos)
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(d.isShowing)
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // exactly one view in the dialog may hold the credits text.
        d.window!!.decorView.findViewsWithText(found, t.getString(R.string.l_credits_text), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
        t.drawer(R.id.nav_help)
        // Sobre is built with the intent that opened it, as the system would start it; its Back
        // must return to TelaPrincipal and finish.
        val sobre = Robolectric.buildActivity(Sobre::class.java, started(t, Sobre::class.java)).setup().get()
        sobre.onBackPressed()
        started(sobre, TelaPrincipal::class.java)
    }

    @Test fun outsideLinksStartTheirIntents() {
        val t = telaPrincipal()
        // Each call pops the intent a drawer item started; none of these items may finish the
        // activity.
        fun open(id: Int): Intent { t.drawer(id); return shadowOf(t).nextStartedActivity }
        val mail = open(R.id.nav_feedback)
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // The mail is wrapped in a chooser; this overload of getParcelableExtra needs API 33 or
        // higher on the emulated device.
        val send = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(arrayOf("feedback@mail.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val share = open(R.id.nav_share)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/"))
        // Rating must use the market scheme, while the social items only need their site somewhere
        // in the link.
        for ((id, link) in listOf(R.id.nav_rate to "market://", R.id.nav_instagram to "instagram.com",
                R.id.nav_twitter to "twitter.com")) {
            val i = open(id)
            assertEquals(Intent.ACTION_VIEW, i.action)
            assertTrue(i.dataString!!.contains(link))
        }
        assertFalse(t.isFinishing)
    }

    @Test fun premiumOpensRemoveAdsOrToastsForPremiumUsers() {
        val t = telaPrincipal()
        assertEquals(t.getString(R.string.gr8), t.navigationView!!.menu.findItem(R.id.nav_premium).title.toString())
        t.drawer(R.id.nav_premium)
        val ads = Robolectric.buildActivity(RemoveAds::class.java, started(t, RemoveAds::class.java)).setup().get()
        ads.onBackPressed()
        started(ads, TelaPrincipal::class.java)
        // The flag is stored before a second TelaPrincipal is built, whose menu title must then
        // read gr9 instead of gr8, and whose item only shows that text as a toast.
        Preferencias.PREMIUM(1)
        val p = telaPrincipal()
        assertEquals(p.getString(R.string.gr9), p.navigationView!!.menu.findItem(R.id.nav_premium).title.toString())
        p.drawer(R.id.nav_premium)
        assertEquals(p.getString(R.string.gr9), ShadowToast.getTextOfLatestToast())
        assertFalse(p.isFinishing)
    }

    @Test fun directMessageIsSpokenInTheChosenLanguage() {
        // Stored before the build, because the language is checked on the engine that
        // telaPrincipal() started.
        Preferencias.IDIOMATALK("es")
        // Typed as Ouvintemain, so mensagemdiretatalk is called through that type.
        val t: Ouvintemain = telaPrincipal()
        t.mensagemdiretatalk("hola")
        assertEquals("hola", falado())
        assertEquals(Locale.forLanguageTag("es"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).currentLanguage)
    }
}
