/*
 * Robolectric checks of the challenge screens. The helpers drive TelaPrincipal directly. toque
 * clicks a view of the showing fragment and idles. categoria reopens the screen selected by
 * TELADEFINIDA(8) and taps a category tile on it. mostra reads the header and the scratch card
 * text. novoDia stores an old date in DIAHOJE and launches SplashActivity, which the counter case
 * treats as the start of a new day.
 */
package com.peltarel.olamundo.olamundo

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.peltarel.olamundo.olamundo.Desafios.Fragment_desafio
import com.peltarel.olamundo.olamundo.Desafios.Fragment_desafios
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Challenge categories, the once-a-day counter and the scratch card. */
@RunWith(RobolectricTestRunner::class)
class DesafiosTest {
    private fun TelaPrincipal.toque(id: Int) {
        tela.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun TelaPrincipal.mostra(): Pair<String, String> {
        val v = tela.requireView()
        return v.findViewById<TextView>(R.id.textmessage).text.toString() to v.findViewById<TextView>(R.id.scratch).text.toString()
    }

    private fun TelaPrincipal.categoria(id: Int): Pair<String, String> {
        // Reopening through TELADEFINIDA and OpenTela lets categoria run from any current screen,
        // because the tile it taps must be on the reopened screen.
        Preferencias.TELADEFINIDA(8)
        OpenTela()
        idle()
        toque(id)
        return mostra()
    }

    private fun novoDia() {
        // An old stored date followed by a SplashActivity launch is what makes the next category
        // visit count as a new day.
        Preferencias.DIAHOJE("01/01/2000")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixels, which the scratch card's reveal sampling
     * reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachCategoryShowsItsFirstChallengeAndFullScratchSpeaksIt() {
        val tp = telaPrincipal()
        tp.toque(R.id.desafio)
        assertTrue(tp.tela is Fragment_desafios)
        listOf(
            Triple(R.id.transito, R.array.DDFF1, R.string.gr68), Triple(R.id.politica, R.array.DDFF2, R.string.gr69),
            Triple(R.id.trabalho, R.array.DDFF3, R.string.gr70), Triple(R.id.estudos, R.array.DDFF4, R.string.gr71),
            Triple(R.id.financeiro, R.array.DDFF5, R.string.gr72), Triple(R.id.relacionamento, R.array.DDFF6, R.string.gr73),
            Triple(R.id.amigos, R.array.DDFF7, R.string.gr74), Triple(R.id.familia, R.array.DDFF8, R.string.gr75),
        ).forEach { (tile, frases, nome) ->
            val visto = tp.categoria(tile)
            assertTrue(tp.tela is Fragment_desafio)
            // Each category must open at position 1/10 with the first phrase of its own array. The
            // header is the category name, " - ", the position and "/10".
            assertEquals("${tp.getString(nome)} - 1/10" to tp.resources.getStringArray(frases)[0], visto)
        }
        // This card belongs to familia, the last category opened in the loop, so it holds the
        // first phrase of DDFF8.
        val card = tp.tela.requireView().findViewById<View>(R.id.scratch)
        assertTrue(card.width > 0)
        val t = SystemClock.uptimeMillis()
        fun toca(acao: Int, x: Int, y: Int) = card.dispatchTouchEvent(MotionEvent.obtain(t, t, acao, x.toFloat(), y.toFloat(), 0))
        toca(MotionEvent.ACTION_DOWN, 0, 0)
        // One continuous stroke crosses the card edge to edge on rows 20 px apart, and the last
        // row lies past the bottom edge. The sampled reveal must reach 1, so the phrase gets
        // spoken.
        for (y in 0..card.height + 20 step 20) {
            toca(MotionEvent.ACTION_MOVE, 0, y)
            toca(MotionEvent.ACTION_MOVE, card.width, y)
        }
        toca(MotionEvent.ACTION_UP, card.width, card.height)
        assertEquals(tp.resources.getStringArray(R.array.DDFF8)[0], falado())
    }

    @Test
    fun counterAdvancesOnceADayAgainOnANewDayAndWrapsAfterTen() {
        val tp = telaPrincipal()
        tp.toque(R.id.desafio)
        val transito = tp.getString(R.string.gr68)
        // Opening transito twice on one day must keep it at 1/10, and politica has its own
        // counter, which also starts at 1/10.
        assertEquals("$transito - 1/10", tp.categoria(R.id.transito).first)
        assertEquals("$transito - 1/10", tp.categoria(R.id.transito).first)
        assertEquals("${tp.getString(R.string.gr69)} - 1/10", tp.categoria(R.id.politica).first)
        novoDia()
        assertEquals("$transito - 2/10", tp.categoria(R.id.transito).first)
        // NTRANSITO(10) puts transito at its tenth phrase, so the next day must wrap back to 1/10
        // with the first phrase and store 1.
        Preferencias.NTRANSITO(10)
        novoDia()
        assertEquals("$transito - 1/10" to tp.resources.getStringArray(R.array.DDFF1)[0], tp.categoria(R.id.transito))
        assertEquals(1, Preferencias.getNTRANSITO())
    }
}
