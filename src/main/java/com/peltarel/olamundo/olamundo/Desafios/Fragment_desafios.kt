/*
 * Shows eight challenge categories (traffic, politics, work, studies, finances, relationships,
 * friends, family), each with a progress counter out of 10 kept in static `Preferencias`
 * accessors. `onCreateView` inflates the layout, applies the theme font and labels each category
 * with its current counter. A click on a category advances that counter at most once per calendar
 * day by logging a "CATEGORY:date" key in the `DAYDESAFIO` string. It then stores the category
 * index and a screen code in `Preferencias` and asks the host `Ouvintemain` to continue.
 * `onAttach` sets that host before any click can happen, so every handler relies on it.
 */
package com.peltarel.olamundo.olamundo.Desafios

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Fragment_desafios : Fragment() {

    /**
     * Filled in `onCreateView` from the host activity and handed to the `Preferencias`
     * constructor. It stays null if the fragment is not attached to an `AppCompatActivity`.
     */
    private var vactivity: AppCompatActivity? = null
    /**
     * Set in `onAttach` and used by every click handler to hand control back to the host after the
     * preferences are written.
     */
    private var ouvintemain: Ouvintemain? = null

    private lateinit var mpreferencias: Preferencias
    private lateinit var mrand: Random
    /**
     * `ResourcesCompat.getFont` returns a nullable `Typeface`. If it is null, `setTypeface` falls
     * back to the default font.
     */
    private var typeface: Typeface? = null

    private lateinit var transito: LinearLayout
    private lateinit var politica: LinearLayout
    private lateinit var trabalho: LinearLayout
    private lateinit var estudos: LinearLayout
    private lateinit var financeiro: LinearLayout
    private lateinit var relacionamento: LinearLayout
    private lateinit var amigos: LinearLayout
    private lateinit var familia: LinearLayout

    private lateinit var tvtransito:TextView
    private lateinit var tvpolitica:TextView
    private lateinit var tvtrabalho:TextView
    private lateinit var tvestudos:TextView
    private lateinit var tvfinanceiro:TextView
    private lateinit var tvrelacionamento:TextView
    private lateinit var tvamigos:TextView
    private lateinit var tvfamilia:TextView
    private lateinit var tvdesafio:TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // `attachToRoot` is false because the fragment manager adds the returned view to
        // `container` itself.
        val rootview: View = inflater.inflate(R.layout.fragment_desafios, container, false)

        vactivity = activity as AppCompatActivity?

        mpreferencias = Preferencias(vactivity)

        mrand = Random()

        // The font resource id comes from `Preferencias.getTEMAFONTE()`. `requireActivity` throws
        // if the fragment has no activity at this point.
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())

        transito = rootview.findViewById<LinearLayout>(R.id.transito)
        politica = rootview.findViewById<LinearLayout>(R.id.politica)
        trabalho = rootview.findViewById<LinearLayout>(R.id.trabalho)
        estudos = rootview.findViewById<LinearLayout>(R.id.estudos)
        financeiro = rootview.findViewById<LinearLayout>(R.id.financeiro)
        relacionamento = rootview.findViewById<LinearLayout>(R.id.relacionamento)
        amigos = rootview.findViewById<LinearLayout>(R.id.amigos)
        familia = rootview.findViewById<LinearLayout>(R.id.familia)

        tvtransito = rootview.findViewById<TextView>(R.id.tvtransito)
        tvpolitica = rootview.findViewById<TextView>(R.id.tvpolitica)
        tvtrabalho = rootview.findViewById<TextView>(R.id.tvtrabalho)
        tvestudos = rootview.findViewById<TextView>(R.id.tvestudos)
        tvfinanceiro = rootview.findViewById<TextView>(R.id.tvfinanceiro)
        tvrelacionamento = rootview.findViewById<TextView>(R.id.tvrelacionamento)
        tvamigos = rootview.findViewById<TextView>(R.id.tvamigos)
        tvfamilia = rootview.findViewById<TextView>(R.id.tvfamilia)
        tvdesafio = rootview.findViewById<TextView>(R.id.tvdesafio)

        tvtransito.setTypeface(typeface)
        tvpolitica.setTypeface(typeface)
        tvtrabalho.setTypeface(typeface)
        tvestudos.setTypeface(typeface)
        tvfinanceiro.setTypeface(typeface)
        tvrelacionamento.setTypeface(typeface)
        tvamigos.setTypeface(typeface)
        tvfamilia.setTypeface(typeface)
        tvdesafio.setTypeface(typeface)

        // Each label reads as "<category string> - N/10", for example "… - 3/10". Counters are
        // read only here, so the labels show values as of view creation; the click handlers do not
        // refresh them.
        tvtransito.setText(getString(R.string.gr68) +" - "+ Preferencias.getNTRANSITO()+"/10")
        tvpolitica.setText(getString(R.string.gr69) +" - "+ Preferencias.getNPOLITICA()+"/10")
        tvtrabalho.setText(getString(R.string.gr70) +" - "+ Preferencias.getNTRABALHO()+"/10")
        tvestudos.setText(getString(R.string.gr71) +" - "+ Preferencias.getNESTUDOS()+"/10")
        tvfinanceiro.setText(getString(R.string.gr72) +" - "+ Preferencias.getNFINANCEIRO()+"/10")
        tvrelacionamento.setText(getString(R.string.gr73) +" - "+ Preferencias.getNRELACIONAMENTO()+"/10")
        tvamigos.setText(getString(R.string.gr74) +" - "+ Preferencias.getNAMIGOS()+"/10")
        tvfamilia.setText(getString(R.string.gr75) +" - "+ Preferencias.getNFAMILIA()+"/10")

        transito.setOnClickListener(View.OnClickListener { view: View ->

            // each category advances at most once per day, wrapping back to 1 after 10
            val date = "TRANSITO:"+diatual()

            // This is a substring test on the whole log. Each key holds the category prefix and
            // the full date, so one category's entry for today never blocks another category.
            // Example: with the counter at 10 on a new day, it becomes 11, is reset to 1, and " -
            // TRANSITO:<today>" is appended. A second click the same day finds the key and changes
            // nothing.
            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NTRANSITO(Preferencias.getNTRANSITO() + 1)
                if (Preferencias.getNTRANSITO() > 10) {
                    Preferencias.NTRANSITO(1)
                }
                // The log only grows, by one " - KEY" entry per category per day; nothing shown
                // here trims it.
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            // These steps run whether or not the counter advanced, so a repeat click on the same
            // day reopens the same challenge. `NCONTEXT` carries the category index (1 for traffic
            // through 8 for family). `TELADEFINIDA` is set to 7 in every handler.
            Preferencias.NCONTEXT(1)
            Preferencias.TELADEFINIDA(7)
            // Both preferences are written before this call, so whatever the host opens next can
            // read them.
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern as traffic, with the POLITICA key and category index 2.
        politica.setOnClickListener(View.OnClickListener { view: View ->

            val date = "POLITICA:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NPOLITICA(Preferencias.getNPOLITICA() + 1)
                if (Preferencias.getNPOLITICA() > 10) {
                    Preferencias.NPOLITICA(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(2)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the TRABALHO key and index 3.
        trabalho.setOnClickListener(View.OnClickListener { view: View ->

            val date = "TRABALHO:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NTRABALHO(Preferencias.getNTRABALHO() + 1)
                if (Preferencias.getNTRABALHO() > 10) {
                    Preferencias.NTRABALHO(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(3)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the ESTUDOS key and index 4.
        estudos.setOnClickListener(View.OnClickListener { view: View ->

            val date = "ESTUDOS:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NESTUDOS(Preferencias.getNESTUDOS() + 1)
                if (Preferencias.getNESTUDOS() > 10) {
                    Preferencias.NESTUDOS(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(4)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the FINANCEIRO key and index 5.
        financeiro.setOnClickListener(View.OnClickListener { view: View ->

            val date = "FINANCEIRO:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NFINANCEIRO(Preferencias.getNFINANCEIRO() + 1)
                if (Preferencias.getNFINANCEIRO() > 10) {
                    Preferencias.NFINANCEIRO(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(5)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the RELACIONAMENTO key and index 6.
        relacionamento.setOnClickListener(View.OnClickListener { view: View ->

            val date = "RELACIONAMENTO:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NRELACIONAMENTO(Preferencias.getNRELACIONAMENTO() + 1)
                if (Preferencias.getNRELACIONAMENTO() > 10) {
                    Preferencias.NRELACIONAMENTO(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(6)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the AMIGOS key and index 7.
        amigos.setOnClickListener(View.OnClickListener { view: View ->

            val date = "AMIGOS:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NAMIGOS(Preferencias.getNAMIGOS() + 1)
                if (Preferencias.getNAMIGOS() > 10) {
                    Preferencias.NAMIGOS(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(7)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        // Same pattern, with the FAMILIA key and index 8.
        familia.setOnClickListener(View.OnClickListener { view: View ->

            val date = "FAMILIA:"+diatual()

            if(!Preferencias.getDAYDESAFIO().contains(date)) {
                Preferencias.NFAMILIA(Preferencias.getNFAMILIA() + 1)
                if (Preferencias.getNFAMILIA() > 10) {
                    Preferencias.NFAMILIA(1)
                }
                Preferencias.DAYDESAFIO(Preferencias.getDAYDESAFIO() + " - "+date)
            }

            Preferencias.NCONTEXT(8)
            Preferencias.TELADEFINIDA(7)
            ouvintemain!!.OpenIntertertial()

        })

        return rootview
    }

    private fun definirtela(x: Int, y: Int, z: String) {

        Preferencias.getDAYDESAFIO().contains(z)
    }

    /**
     * Returns today's date as dd/MM/yyyy using the device's default time zone, so a new "day" for
     * the once-per-day rule starts at local midnight. A fresh `SimpleDateFormat` is built on each
     * call.
     */
    private fun diatual():String{

        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date = Date()
        return "" + dateFormat.format(date)
    }

    /**
     * `onAttach` runs before `onCreateView`, so `ouvintemain` is set before any listener exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement `Ouvintemain`. The cast throws `ClassCastException` for
        // any other non-null type.
        ouvintemain = context as Ouvintemain?
    }

}
