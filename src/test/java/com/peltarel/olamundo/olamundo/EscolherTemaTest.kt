/*
 * Robolectric checks of the EscolherTema screen. The arrows cycle the previews shown in the fundo
 * ImageView, definir stores the previewed theme and restarts at SplashActivity, and home leaves
 * without storing anything. press clicks a view and returns the drawable resource id the preview
 * was created from.
 */
package com.peltarel.olamundo.olamundo

import android.view.View
import android.widget.ImageView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.EscolherTema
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

/** Theme screen: previews, definir and home. */
@RunWith(RobolectricTestRunner::class)
class EscolherTemaTest {
    /**
     * JUnit creates a new instance for each test, so every case gets a freshly set-up activity on
     * the first preview.
     */
    private val tema = Robolectric.buildActivity(EscolherTema::class.java).setup().get()

    private fun press(id: Int): Int {
        tema.findViewById<View>(id).performClick()
        return shadowOf(tema.findViewById<ImageView>(R.id.fundo).drawable).createdFromResId
    }

    private fun definir() = shadowOf(tema).clickMenuItem(R.id.definir)

    @Test fun arrowPreviewsAThemeAndDefinirStoresItAndRestarts() {
        // One step right previews fundodiario1, and definir must then store AppTheme1, start
        // SplashActivity and finish this screen.
        assertEquals(R.drawable.fundodiario1, press(R.id.direita))
        definir()
        assertEquals(R.style.AppTheme1, Preferencias.getTEMAAPP())
        assertEquals(SplashActivity::class.java.name, shadowOf(tema).nextStartedActivity.component!!.className)
        assertTrue(tema.isFinishing)
    }

    @Test fun arrowsWrapAroundBothWays() {
        // From the first preview, left wraps to fundodiario9 and right comes back to fundodiario.
        // One more left and definir must store AppTheme_9.
        assertEquals(R.drawable.fundodiario9, press(R.id.esquerda))
        assertEquals(R.drawable.fundodiario, press(R.id.direita))
        press(R.id.esquerda)
        definir()
        assertEquals(R.style.AppTheme_9, Preferencias.getTEMAAPP())
    }

    @Test fun homeFinishesWithoutStoringATheme() {
        press(R.id.direita)
        shadowOf(tema).clickMenuItem(android.R.id.home)
        assertTrue(tema.isFinishing)
        assertNull(shadowOf(tema).nextStartedActivity)
        // TEMAAPP must still read AppTheme_11, so the previewed theme was not saved.
        assertEquals(R.style.AppTheme_11, Preferencias.getTEMAAPP())
    }
}
