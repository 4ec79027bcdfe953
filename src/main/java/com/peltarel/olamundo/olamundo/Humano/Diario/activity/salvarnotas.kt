/*
 * Edits or creates a diary entry whose title is a date string and whose body is free text. When
 * NCONTEXT is 1, onCreateView loads the entry at the stored diary position; otherwise it starts a
 * blank entry titled with today's date. The date picker can rewrite that title at any point. The
 * save button runs salvar, which updates the loaded entry by its id or inserts a new one through
 * TarefaDAO, and then switches screen through the host's Ouvintemain whether or not saving worked.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper.TarefaDAO
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random
import java.util.Scanner

class salvarnotas : Fragment() {
    private var salvar: LinearLayout? = null
    private var titulo: TextView? = null
    private var editdate: ImageView? = null
    private val calendar = Calendar.getInstance()
    /**
     * Title saved with the entry: the existing title in edit mode, otherwise gr66 with 11/11/2011
     * replaced by a dd/MM/yyyy date. opencalendar overwrites it.
     */
    private var date = ""
    private var rand: Random? = null
    private var editanotacao: EditText? = null
    private var totaisdepalavras = 0
    private var preferencias: Preferencias? = null
    private var activity: AppCompatActivity? = null
    private var listaTarefas: List<Modelo> = ArrayList()
    /**
     * Non-null only when an existing entry was loaded, and salvar uses that to choose update over
     * insert.
     */
    private var tarefaAtual: Modelo? = null
    private var typeface: Typeface? = null
    private var ouvintemain: Ouvintemain? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        val v: View = inflater.inflate(R.layout.activity_salvarnotas, container, false)
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        editanotacao = v.findViewById<EditText>(R.id.anotacao)
        salvar = v.findViewById<LinearLayout>(R.id.salvar)
        editdate = v.findViewById<ImageView>(R.id.editdate)
        titulo = v.findViewById<TextView>(R.id.titulo)
        editanotacao!!.setTypeface(typeface)
        titulo!!.setTypeface(typeface)
        rand = Random()
        // Only NCONTEXT 1 loads an existing entry; any other value starts a blank entry titled
        // with today's date.
        if (Preferencias.getNCONTEXT() == 1) {
            val tarefaDAO = TarefaDAO(activity)
            listaTarefas = tarefaDAO.listar()
            tarefaAtual = listaTarefas[Preferencias.getPOSICAODIARIO()]
            titulo!!.text = tarefaAtual!!.titulo
            editanotacao!!.setText(tarefaAtual!!.subTitulo)
            // Keeps the old title as it is, so saving without picking a date leaves the title
            // unchanged.
            date = tarefaAtual!!.titulo
        } else {
            date = getString(R.string.gr66).replace("11/11/2011", diatual())
            titulo!!.text = date
        }
        salvar!!.setOnClickListener {
            // Save errors are caught and shown as a toast. The screen switch below still runs,
            // including when the text was blank and nothing was saved.
            try {
                salvar()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Error - $e", Toast.LENGTH_SHORT).show()
            }
            Preferencias.TELADEFINIDA(11)
            ouvintemain!!.OpenIntertertial()
        }
        editdate!!.setOnClickListener(View.OnClickListener { opencalendar() })
        return v
    }

    private fun opencalendar() {
        // The dialog opens on the date held in the calendar field, which was captured when the
        // fragment was created.
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { _, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // Sets year, month (0-based, as the picker delivers it) and day of month together
                // on a fresh Calendar, which keeps the current time of day.
                calendar[year, month] = dayOfMonth
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                date = getString(R.string.gr66).replace("11/11/2011", dateFormat.format(calendar.time))
                titulo!!.text = date
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    private fun weekDay(cal: Calendar): String {
        val dfs = DateFormatSymbols()
        //Gerencia as traduções de formatos de data e hora
        val weeks = dfs.weekdays
        // DAY_OF_WEEK runs from Calendar.SUNDAY to SATURDAY, the same indices the weekdays array
        // uses, so it indexes the array directly.
        val weekDay = weeks[cal[Calendar.DAY_OF_WEEK]]
        //Obtem o dia da semana
        return weekDay
    }

    @SuppressLint("SimpleDateFormat")
    private fun diatual(): String {
        val date = Date()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        return dateFormat.format(date)
    }

    private fun mes(cal: Calendar): String {
        val dfs = DateFormatSymbols()
        val months = dfs.months
        // The months array is indexed from Calendar.JANUARY, matching the 0-based MONTH field, so
        // no offset is needed.
        return months[cal[Calendar.MONTH]]
    }

    private fun dianumero(): String {
        val calendar = GregorianCalendar()
        return calendar[Calendar.DAY_OF_MONTH].toString()
    }

    private fun datacompleta(): String {
        val date = Date()
        return DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())
            .format(date)
    }

    private fun salvar() {
        val tarefaDAO = TarefaDAO(requireActivity())
        if (tarefaAtual != null) {
            val atolo = editanotacao!!.text.toString()

            // Blank text, including text of only spaces, shows the gr0 message and saves nothing.
            if (isEmpty(editanotacao!!)) {
                Toast.makeText(requireActivity(), "" + getString(R.string.gr0), Toast.LENGTH_LONG).show()
            } else {
                    val modelo = Modelo()
                    modelo.titulo = date
                    modelo.subTitulo = (atolo)
                    // Reusing the loaded entry's id makes atualizar overwrite that entry instead
                    // of adding a new one.
                    modelo.id = tarefaAtual!!.id
                    if (tarefaDAO.atualizar(modelo)) {
                        Toast.makeText(requireActivity(), getString(R.string.gr1), Toast.LENGTH_LONG)
                            .show()
                }
                contarpalavras(atolo)
            }
        } else {
            val atolo = editanotacao!!.text.toString()

            if (isEmpty(editanotacao!!)) {
                Toast.makeText(requireActivity(), "" + getString(R.string.gr0), Toast.LENGTH_LONG).show()
            } else {


                val modelo = Modelo()
                modelo.titulo = date
                modelo.subTitulo = atolo
                if (tarefaDAO.salvar(modelo)) {
                    Toast.makeText(requireActivity(), getString(R.string.gr1), Toast.LENGTH_LONG)
                        .show()
                }
                contarpalavras(atolo)

            }
        }
    }

    // True when the text is empty or holds only whitespace/control characters
    private fun isEmpty(etText: EditText): Boolean {
        // Scans inward from the first char until it finds one above space, then does the same from
        // the last char. For "  a ", start stops at 2 and end moves from 3 to 2, leaving "a", so
        // the result is false. For "   ", start reaches 3, past end 2, leaving "" and true. For
        // "", end is -1, the loop is skipped and the result is true.
        val text: CharSequence = etText.text.toString()
        var start = 0
        var end = text.length - 1
        var z: Boolean
        var startseek = false
        while (start <= end) {
            z = text[if (!startseek) start else end] <= ' '
            if (!startseek) {
                if (!z) {
                    startseek = true
                } else {
                    start++
                }
            } else {
                if (!z) break
                end--
            }
        }
        return text.subSequence(start, end + 1).toString().isEmpty()
    }

    private fun contarpalavras(texto: String) {
        val scan = Scanner(texto)
        var numeroPalavras = 0
        // Each single comma, semicolon, colon, period, !, ? or space splits the text. Back-to-back
        // delimiters yield empty tokens, which the length check skips. "Oi, tudo bem?" gives Oi,
        // empty, tudo, bem, so the count is 3. Newlines are not delimiters, so "a\nb" counts as 1.
        scan.useDelimiter("[,;:.!? ]")
        while (scan.hasNext()) {
            if (scan.next().isNotEmpty()) {
                numeroPalavras++
            }
        }
        totaisdepalavras = numeroPalavras

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Ouvintemain or this cast throws, and the save listener depends
        // on that reference.
        ouvintemain = context as Ouvintemain
    }
}
