/*
 * Robolectric checks of the exercise screens opened from the main menu tiles: breathing with its
 * music and spoken phases, the motivation scratch card, the anger questionnaire and its stored
 * scores, the report pie charts, and the sound player. The helpers open a tile, click views of the
 * showing fragment, read the seven anger scores from Preferencias, pull private MediaPlayer fields
 * out by reflection, and replay a list of points as one touch stroke.
 */
package com.peltarel.olamundo.olamundo

import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.Respirar.Motivation
import com.peltarel.olamundo.olamundo.Respirar.Respiracao
import com.peltarel.olamundo.olamundo.ScratchView.views.ScratchTextView
import com.peltarel.olamundo.olamundo.Sounds.Fragment_sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowTextToSpeech

/** Breathing, motivation, anger test, report and sounds, each reached from the main menu. */
@RunWith(RobolectricTestRunner::class)
class ExerciciosTest {
    private fun abrir(tile: Int): TelaPrincipal {
        val t = telaPrincipal()
        t.clicar(tile)
        return t
    }

    private fun TelaPrincipal.clicar(id: Int) {
        tela.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun TelaPrincipal.texto(id: Int) = tela.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The seven scores always come in this fixed order, which the expected lists below follow.
     */
    private fun scores() = listOf(
        Preferencias.getRAIVAALTA(), Preferencias.getRAIVABAIXA(), Preferencias.getRAIVAMEDIA(),
        Preferencias.getRAIVAER(), Preferencias.getRAIVAPH(), Preferencias.getRAIVARI(), Preferencias.getRAIVARE()
    )

    /**
     * Reads the private sounds field of the showing fragment. The cast fails if the showing
     * fragment is not a Fragment_sound.
     */
    private fun player(t: TelaPrincipal) = Fragment_sound::class.java.getDeclaredField("sounds")
        .apply { isAccessible = true }.get(t.tela as Fragment_sound) as MediaPlayer

    private fun riscar(v: View, pontos: List<Pair<Float, Float>>) = pontos.forEachIndexed { i, (x, y) ->
        val acao = when (i) { 0 -> MotionEvent.ACTION_DOWN; pontos.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, acao, x, y, 0))
    }

    @Test
    fun breathingRunsItsPhasesAndCountsTheSession() {
        val t = abrir(R.id.meditation)
        val iniciar = t.tela.requireView().findViewById<TextView>(R.id.textoiniciar)
        val musica = Respiracao::class.java.getDeclaredField("meditacao").apply { isAccessible = true }.get(t.tela) as MediaPlayer
        // EMULATE makes the shadow player react to calls made in the wrong state the way a real
        // player does, instead of silently ignoring them.
        shadowOf(musica).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        // Starting must play the music, show and speak gr54, and disable and hide the start button
        // while the session runs.
        iniciar.performClick()
        assertTrue(musica.isPlaying)
        assertEquals(t.getString(R.string.gr54), t.texto(R.id.textorespiracao))
        assertEquals(t.getString(R.string.gr54), falado())
        assertTrue(!iniciar.isEnabled && iniciar.visibility == View.INVISIBLE)
        // One minute of simulated time covers the whole session. The last twelve spoken phases
        // must repeat gr54, gr55, gr56, gr55, stop after the third gr56, and end with gr57.
        idle(60_000)
        val (i, h, e) = listOf(R.string.gr54, R.string.gr55, R.string.gr56).map { t.getString(it) }
        val fases = listOf(i, h, e, h, i, h, e, h, i, h, e, t.getString(R.string.gr57))
        assertEquals(fases, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList.takeLast(12))
        // A finished session must leave MEDITATION at 2, show gr57 and bring the start button
        // back. Pressing it again must restart the music.
        assertEquals(2, Preferencias.getMEDITATION())
        assertEquals(t.getString(R.string.gr57), t.texto(R.id.textorespiracao))
        assertTrue(iniciar.isEnabled && iniciar.visibility == View.VISIBLE)
        iniciar.performClick()
        assertTrue(musica.isPlaying)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun motivationScratchStoresProgressAndRevealSpeaksThePhrase() {
        val t = abrir(R.id.motivation)
        val card = t.tela.requireView().findViewById<ScratchTextView>(R.id.scratch)
        val frase = card.text.toString()
        // The card starts out holding one phrase from the FFRR array.
        assertTrue(frase in t.resources.getStringArray(R.array.FFRR))
        val w = card.width.toFloat()
        val h = card.height.toFloat()
        // A tap at the center clears only a small area, so SHOWFRASE must fall between 0.001 and
        // 0.99 and the phrase must not be spoken yet.
        riscar(card, listOf(w / 2 to h / 2, w / 2 to h / 2))
        assertTrue(Preferencias.getSHOWFRASE() in 0.001f..0.99f)
        assertNotEquals(frase, falado())
        // A zigzag over rows 20 px apart, from the top to one row past the bottom. With h = 100, r
        // runs from 0 to 6 and y from 0 to 120, and even rows run left to right while odd rows run
        // back.
        riscar(card, (0..(h / 20).toInt() + 1).flatMap { r ->
            val y = r * 20f
            if (r % 2 == 0) listOf(0f to y, w to y) else listOf(w to y, 0f to y)
        })
        // A full reveal must store exactly 1 and speak the card's phrase.
        assertEquals(1f, Preferencias.getSHOWFRASE(), 0f)
        assertEquals(frase, falado())
        idle(2_000)
    }

    @Test
    fun angerTestTypesQuestionsCountsProgressAndSavesScores() {
        val t = abrir(R.id.test)
        val perguntas = t.resources.getStringArray(R.array.PPPXR)
        // The first question appears letter by letter, so the case waits before comparing the
        // whole text.
        idle(10_000)
        assertEquals(perguntas[0], t.texto(R.id.textopergunta))
        t.tela.requireView().findViewById<View>(R.id.sim).performClick()
        // Answering clears the question at once. After 210 ms only a proper prefix of the next
        // question shows, and the full text needs more time.
        assertEquals("", t.texto(R.id.textopergunta))
        idle(210)
        val parte = t.texto(R.id.textopergunta)
        assertTrue(parte.isNotEmpty() && parte != perguntas[1] && perguntas[1].startsWith(parte))
        idle(10_000)
        assertEquals(perguntas[1], t.texto(R.id.textopergunta))
        // Progress counts answered questions out of 25.
        assertEquals("1/25", t.texto(R.id.textoProgress))
        repeat(23) { t.clicar(R.id.sim) }
        assertEquals("24/25", t.texto(R.id.textoProgress))
        // The 25th answer must move on to the Motivation screen. Answering sim to every question
        // must store exactly these seven scores.
        t.clicar(R.id.sim)
        assertTrue(t.tela is Motivation)
        assertEquals(listOf(501, 1, 1, 141, 121, 121, 121), scores())
    }

    @Test
    fun angerScoresCountEachAnswerUnderItsQuestionsSubscale() {
        val t = telaPrincipal()
        // teste reopens the screen selected by TELADEFINIDA(3) before each run, so the answers
        // start again from the first question.
        fun teste(vararg respostas: Int): List<Int> {
            Preferencias.TELADEFINIDA(3)
            t.OpenTela()
            idle()
            respostas.forEach { t.clicar(it) }
            return scores()
        }
        // Twenty-five umpouco answers must give the first list. The second run answers sim twice,
        // umpouco twice and nao 21 times, and must give the second list.
        assertEquals(listOf(1, 1, 501, 36, 31, 31, 31), teste(*IntArray(25) { R.id.umpouco }))
        assertEquals(
            listOf(41, 421, 41, 21, 21, 6, 6),
            teste(R.id.sim, R.id.sim, R.id.umpouco, R.id.umpouco, *IntArray(21) { R.id.nao })
        )
    }

    @Test
    fun reportChartsShowOnlyPositiveScores() {
        val t = abrir(R.id.report)
        fun fatias(id: Int) = t.tela.requireView().findViewById<PieChart>(id).let {
            it.centerText.toString() to it.data.dataSet.entries.map { e -> e.label to e.value }
        }
        // With no scores stored, both charts must show gr50 as center text and no slices.
        assertEquals(t.getString(R.string.gr50) to emptyList<Pair<String, Float>>(), fatias(R.id.graficopz))
        assertEquals(t.getString(R.string.gr50) to emptyList<Pair<String, Float>>(), fatias(R.id.graficoraiva))
        // After three scores are set and the report is reopened, only those three may be charted:
        // ALTA and BAIXA on graficopz, RI on graficoraiva, each with its label and value, and gr32
        // as center text.
        Preferencias.RAIVAALTA(5)
        Preferencias.RAIVABAIXA(3)
        Preferencias.RAIVARI(4)
        Preferencias.TELADEFINIDA(6)
        t.OpenTela()
        idle()
        val g32 = t.getString(R.string.gr32)
        assertEquals(g32 to listOf(t.getString(R.string.gr44) to 5f, t.getString(R.string.gr46) to 3f), fatias(R.id.graficopz))
        assertEquals(g32 to listOf(t.getString(R.string.gr38) to 4f), fatias(R.id.graficoraiva))
    }

    @Test
    fun soundRowOpensThePlayerWhichPlaysAndPauses() {
        val t = abrir(R.id.sounds)
        t.clicar(R.id.river)
        // river maps to index 3 of SSSS, and opening it must start a looping player.
        assertEquals(t.resources.getStringArray(R.array.SSSS)[3], t.texto(R.id.tvsounds))
        val mp = player(t)
        assertTrue(mp.isPlaying && mp.isLooping)
        // play toggles the player: the first press pauses it and the second resumes it.
        t.clicar(R.id.play)
        assertEquals(State.PAUSED, shadowOf(mp).state)
        t.clicar(R.id.play)
        assertTrue(mp.isPlaying)
    }

    @Test
    fun soundPlayerWrapsAroundBothWays() {
        val t = abrir(R.id.sounds)
        val nomes = t.resources.getStringArray(R.array.SSSS)
        t.clicar(R.id.morning)
        val ultimo = player(t)
        // morning is the last sound, so next must release its player (END), wrap to index 0, store
        // 0 in CHOISESOUNDS and start playing.
        t.clicar(R.id.next)
        assertEquals(State.END, shadowOf(ultimo).state)
        assertEquals(nomes[0] to 0, t.texto(R.id.tvsounds) to Preferencias.getCHOISESOUNDS())
        assertTrue(player(t).isPlaying)
        // back from index 0 must wrap to index 7, the last sound, and keep playing.
        t.clicar(R.id.back)
        assertEquals(nomes[7] to 7, t.texto(R.id.tvsounds) to Preferencias.getCHOISESOUNDS())
        assertTrue(player(t).isPlaying)
    }
}
