/*
 * Shows one challenge text hidden under a scratch-off view, picked from the theme and progress
 * values held statically in Preferencias. onAttach runs first and casts the host to Ouvintemain.
 * onCreateView then loads the font and eight string arrays, fills the scratch text, header and
 * icon for the selected context, and registers the reveal listener. While the user scratches, the
 * reveal percentage goes to Preferencias. A full reveal hands the text to the host and starts its
 * confetti animation.
 */
package com.peltarel.olamundo.olamundo.Desafios

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import com.peltarel.olamundo.olamundo.ScratchView.views.ScratchTextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Fragment_desafio : Fragment() {

    private lateinit var rand: Random
    /**
     * Set in onAttach and null before attachment; both listener callbacks dereference it with !!.
     */
    private var ouvintemain: Ouvintemain? = null
    private var activity: AppCompatActivity? = null
    private lateinit var preferencias: Preferencias
    private lateinit var DDFF1: Array<String>
    private lateinit var DDFF2: Array<String>
    private lateinit var DDFF3: Array<String>
    private lateinit var DDFF4: Array<String>
    private lateinit var DDFF5: Array<String>
    private lateinit var DDFF6: Array<String>
    private lateinit var DDFF7: Array<String>
    private lateinit var DDFF8: Array<String>
    private var typeface: Typeface? = null
    lateinit var scratchtextview: ScratchTextView
    private var textmessage: TextView? = null
    private var icondesafio: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_desafio, container, false)

        // The host is cast to AppCompatActivity so it can be passed to the Preferencias
        // constructor.
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        rand = Random()
        // Inicializando a fonte
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        // Each array belongs to one context (DDFF1 for context 1 through DDFF8 for context 8) and
        // is indexed by that context's counter minus one.
        this.DDFF1 = resources.getStringArray(R.array.DDFF1)
        this.DDFF2 = resources.getStringArray(R.array.DDFF2)
        this.DDFF3 = resources.getStringArray(R.array.DDFF3)
        this.DDFF4 = resources.getStringArray(R.array.DDFF4)
        this.DDFF5 = resources.getStringArray(R.array.DDFF5)
        this.DDFF6 = resources.getStringArray(R.array.DDFF6)
        this.DDFF7 = resources.getStringArray(R.array.DDFF7)
        this.DDFF8 = resources.getStringArray(R.array.DDFF8)

        icondesafio = view.findViewById<ImageView>(R.id.icondesafio)
        scratchtextview = view.findViewById(R.id.scratch)
        textmessage = view.findViewById<TextView>(R.id.textmessage)

        // Styling must happen after findViewById, because the view fields are only assigned there.
        scratchtextview.setTypeface(typeface)
        textmessage!!.setTypeface(typeface)


        // Only values 1 to 8 match; any other value leaves the three views with their layout
        // defaults. For example, context 3 with a work counter of 4 shows DDFF3[3], the header
        // "gr70 text - 4/10" and the work icon. The counter must lie between 1 and the array
        // length, otherwise the array read throws.
        when {
            Preferencias.getNCONTEXT() == 1 -> {
                scratchtextview.setText(DDFF1[Preferencias.getNTRANSITO() - 1])
                textmessage!!.setText("${getString(R.string.gr68)} - ${Preferencias.getNTRANSITO()}/10")
                icondesafio!!.setImageResource(R.drawable.transito)
            }
            Preferencias.getNCONTEXT() == 2 -> {
                scratchtextview.setText(DDFF2[Preferencias.getNPOLITICA() - 1])
                textmessage!!.setText("${getString(R.string.gr69)} - ${Preferencias.getNPOLITICA()}/10")
                icondesafio!!.setImageResource(R.drawable.politica)
            }
            Preferencias.getNCONTEXT() == 3 -> {
                scratchtextview.setText(DDFF3[Preferencias.getNTRABALHO() - 1])
                textmessage!!.setText("${getString(R.string.gr70)} - ${Preferencias.getNTRABALHO()}/10")
                icondesafio!!.setImageResource(R.drawable.work)
            }
            Preferencias.getNCONTEXT() == 4 -> {
                scratchtextview.setText(DDFF4[Preferencias.getNESTUDOS() - 1])
                textmessage!!.setText("${getString(R.string.gr71)} - ${Preferencias.getNESTUDOS()}/10")
                icondesafio!!.setImageResource(R.drawable.estudos)
            }
            Preferencias.getNCONTEXT() == 5 -> {
                scratchtextview.setText(DDFF5[Preferencias.getNFINANCEIRO() - 1])
                textmessage!!.setText("${getString(R.string.gr72)} - ${Preferencias.getNFINANCEIRO()}/10")
                icondesafio!!.setImageResource(R.drawable.financeiro)
            }
            Preferencias.getNCONTEXT() == 6 -> {
                scratchtextview.setText(DDFF6[Preferencias.getNRELACIONAMENTO() - 1])
                textmessage!!.setText("${getString(R.string.gr73)} - ${Preferencias.getNRELACIONAMENTO()}/10")
                icondesafio!!.setImageResource(R.drawable.relacionamento)
            }
            Preferencias.getNCONTEXT() == 7 -> {
                scratchtextview.setText(DDFF7[Preferencias.getNAMIGOS() - 1])
                textmessage!!.setText("${getString(R.string.gr74)} - ${Preferencias.getNAMIGOS()}/10")
                icondesafio!!.setImageResource(R.drawable.amizade)
            }
            Preferencias.getNCONTEXT() == 8 -> {
                scratchtextview.setText(DDFF8[Preferencias.getNFAMILIA() - 1])
                textmessage!!.setText("${getString(R.string.gr75)} - ${Preferencias.getNFAMILIA()}/10")
                icondesafio!!.setImageResource(R.drawable.family)
            }
        }
        // Evento de "raspagem"
        scratchtextview.setRevealListener(object : ScratchTextView.IRevealListener {
            // Runs once the scratch view reports the text as revealed: the revealed text is sent
            // to the host first, then the confetti animation is requested.
            override fun onRevealed(tv: ScratchTextView?) {
                ouvintemain!!.mensagemdiretatalk(tv!!.text.toString())
                ouvintemain!!.OpenAnimationKonfete()
            }
            // Each change in the scratched percentage is forwarded unchanged to
            // Preferencias.SHOWFRASE.
            override fun onRevealPercentChangedListener(stv: ScratchTextView?, percent: Float) {
                Preferencias.SHOWFRASE(percent)
            }
        })

        return view
    }

    /**
     * Formats the current date as two-digit day, two-digit month and four-digit year separated by
     * slashes, using the default locale and time zone; for example, day 5 of month 3 gives
     * "05/03/" followed by the year.
     */
    private fun diatual(): String  {
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = simpleDateFormat.format(date)
        return currentDate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Ouvintemain; otherwise this cast throws a ClassCastException
        // during attachment.
        ouvintemain = context as Ouvintemain
    }

    /**
     * Maps any count above 10 to 0 and everything else to -1; for example, 11 gives 0 while 10 and
     * negative values give -1.
     */
    private fun defininrdesafio(e: Int): Int {
        return if (e > 10 ) 0 else -1
    }
}
