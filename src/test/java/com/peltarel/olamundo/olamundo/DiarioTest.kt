/*
 * Robolectric checks of the diary. Entries are written on the salvarnotas screen, listed in
 * FragmentDUSU and opened in anotacao, and they are read back through TarefaDAO to check what was
 * stored. The helpers click views of the showing fragment, type into R.id.anotacao and save, and
 * send raw down and up events to the list so that its touch handling sees real taps and long
 * presses.
 */
package com.peltarel.olamundo.olamundo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper.TarefaDAO
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.FragmentDUSU
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.anotacao
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.salvarnotas
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The diary list, writing, viewing, editing and deleting entries. */
@RunWith(RobolectricTestRunner::class)
class DiarioTest {
    private fun TelaPrincipal.toque(id: Int) {
        tela.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun TelaPrincipal.texto(id: Int) = tela.requireView().findViewById<TextView>(id).text.toString()

    private fun TelaPrincipal.salvar(texto: String) {
        tela.requireView().findViewById<EditText>(R.id.anotacao).setText(texto)
        toque(R.id.salvar)
    }

    /**
     * For each text, a new entry is opened from the list and saved, so entries are stored in call
     * order.
     */
    private fun TelaPrincipal.escrever(vararg textos: String) = textos.forEach {
        toque(R.id.writeraiva)
        salvar(it)
    }

    private fun TelaPrincipal.linha(pos: Int, longo: Boolean = false): View {
        val lista = tela.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // pos indexes the laid-out children, so 0 is the row drawn at the top.
        val c = lista.getChildAt(pos)
        val x = c.left + c.width / 2f
        val y = c.top + c.height / 2f
        val t = SystemClock.uptimeMillis()
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // With longo, idle(1000) runs while the finger is still down, which makes the gesture a
        // long press. Otherwise the up follows at once and counts as a tap.
        idle(if (longo) 1000 else 0)
        lista.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
        return c
    }

    /**
     * Reads straight from the database as (titulo, subTitulo) pairs in the order listar returns
     * them.
     */
    private fun TelaPrincipal.linhas() = TarefaDAO(this).listar().map { it.titulo to it.subTitulo }

    /**
     * The expected title is the gr66 string with its fixed date text replaced by today's date in
     * dd/MM/yyyy form.
     */
    private fun TelaPrincipal.hoje() = getString(R.string.gr66).replace("11/11/2011", SimpleDateFormat("dd/MM/yyyy").format(Date()))

    private fun diario(): TelaPrincipal {
        val tp = telaPrincipal()
        tp.toque(R.id.diary)
        assertTrue(tp.tela is FragmentDUSU)
        return tp
    }

    @Test
    fun writingAnEntrySavesItTitledWithToday() {
        val tp = diario()
        tp.toque(R.id.writeraiva)
        assertTrue(tp.tela is salvarnotas)
        // A new entry's title must already show today's date before anything is typed.
        assertEquals(tp.hoje(), tp.texto(R.id.titulo))
        tp.salvar("Respirei fundo")
        // Saving must show the gr1 toast, return to FragmentDUSU, store one row titled with
        // today's date, and show the entry text in tvtext.
        assertEquals(tp.getString(R.string.gr1), ShadowToast.getTextOfLatestToast())
        assertTrue(tp.tela is FragmentDUSU)
        assertEquals(listOf(tp.hoje() to "Respirei fundo"), tp.linhas())
        assertEquals("Respirei fundo", tp.texto(R.id.tvtext))
        tp.escrever("Contei\naté dez")
        val traco = "-".repeat(43)
        // listYouexport must list entries newest first. Each entry is a newline, the title, the
        // text as typed (line breaks included), and a line of 43 dashes followed by a newline.
        assertEquals("\n${tp.hoje()}\nContei\naté dez\n$traco\n\n${tp.hoje()}\nRespirei fundo\n$traco\n", TarefaDAO(tp).listYouexport())
    }

    @Test
    fun blankTextIsRefusedWhenWritingAndWhenEditing() {
        val tp = diario()
        tp.toque(R.id.writeraiva)
        // Text made only of spaces, newlines and tabs counts as blank: the gr0 toast appears and
        // nothing is stored.
        tp.salvar(" \n\t ")
        assertEquals(tp.getString(R.string.gr0), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), tp.linhas())
        tp.escrever("nota")
        tp.linha(0)
        tp.toque(R.id.edit)
        // Saving a blank text while editing must also show gr0 and leave the stored row unchanged.
        tp.salvar("   ")
        assertEquals(tp.getString(R.string.gr0), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(tp.hoje() to "nota"), tp.linhas())
    }

    @Test
    fun tappedRowShowsNewestFirstAndEditingWithANewDateUpdatesThatRow() {
        val tp = diario()
        tp.escrever("primeira", "segunda")
        val antes = TarefaDAO(tp).listar().map { it.id }
        // Row 0 holds segunda, the newer entry, so the list shows the newest entry first.
        tp.linha(0)
        assertTrue(tp.tela is anotacao)
        assertEquals(tp.hoje() to "segunda", tp.texto(R.id.titulo) to tp.texto(R.id.anotacao))
        tp.toque(R.id.edit)
        assertTrue(tp.tela is salvarnotas)
        assertEquals("segunda", tp.texto(R.id.anotacao))
        tp.toque(R.id.editdate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 4 is the fifth month, which the expected
        // title writes as 05.
        picker.updateDate(2020, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val titulo = tp.getString(R.string.gr66).replace("11/11/2011", "17/05/2020")
        assertEquals(titulo, tp.texto(R.id.titulo))
        tp.salvar("segunda editada")
        assertEquals(tp.getString(R.string.gr1), ShadowToast.getTextOfLatestToast())
        // The edited row keeps its place and its id even with an earlier date, so the list order
        // does not follow the titles. The other entry is left untouched.
        assertEquals(listOf(titulo to "segunda editada", tp.hoje() to "primeira"), tp.linhas())
        assertEquals(antes, TarefaDAO(tp).listar().map { it.id })
    }

    @Test
    fun longPressDeletesTheRowOnlyAfterYes() {
        val tp = diario()
        tp.escrever("a", "b")
        // Row 1 holds a, the older entry. Answering nao must keep both rows.
        tp.linha(1, longo = true)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.nao).performClick()
        assertEquals(2, tp.linhas().size)
        tp.linha(1, longo = true)
        // Answering sim must delete that row, show the gr23 toast and redraw the list with one
        // child.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.sim).performClick()
        idle()
        assertEquals(tp.getString(R.string.gr23), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(tp.hoje() to "b"), tp.linhas())
        assertEquals(1, tp.tela.requireView().findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }
}
