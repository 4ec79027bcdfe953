/*
 * Shows eight tappable sound rows, each labelled from the string array R.array.SSSS and drawn in
 * the font that Preferencias.getTEMAFONTE() names. A tap on a row stores screen value 4 and that
 * row's index (0 to 7) through static Preferencias calls, then calls OpenIntertertial on the host
 * activity. onAttach stores the host as an Ouvintemain, and it must run before any tap because
 * every listener dereferences that reference with !!. Row i always pairs with label SSSS[i] and
 * with CHOISESOUNDS(i).
 */
package com.peltarel.olamundo.olamundo.Sounds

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

import java.util.Random

/**
 * Fragment whose only work happens in onCreateView, which builds the rows and their listeners, and
 * onAttach, which captures the host callback.
 */
class Fragment_sounds : Fragment() {

    private lateinit var campfire: LinearLayout
    private lateinit var rain: LinearLayout
    private lateinit var thunderstorm: LinearLayout
    private lateinit var river: LinearLayout
    private lateinit var peepers: LinearLayout
    private lateinit var crikets: LinearLayout
    private lateinit var beach: LinearLayout
    private lateinit var morning: LinearLayout

    private lateinit var tvcampfire: TextView
    private lateinit var tvrain: TextView
    private lateinit var tvthunderstorm: TextView
    private lateinit var tvriver: TextView
    private lateinit var tvpeepers: TextView
    private lateinit var tvcrikets: TextView
    private lateinit var tvbeach: TextView
    private lateinit var tvmorning: TextView

    private var activity : AppCompatActivity? = null

    private var typeface : Typeface? = null
    /**
     * Labels for the rows, read once per view creation; the array needs at least eight entries, or
     * indexing it throws ArrayIndexOutOfBoundsException.
     */
    private lateinit var SSSS: Array<String>
    private var ouvintemain: Ouvintemain? = null;
    private var preferencias: Preferencias? = null
    private lateinit var rand : Random

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_sounds, container, false)

        // The cast keeps a nullable result, so no exception is thrown here if getActivity()
        // returns null.
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        rand = Random()
        // requireActivity() is safe here because onCreateView only runs while the fragment is
        // attached; getFont returns null if the font cannot be loaded.
        typeface = ResourcesCompat.getFont(
            requireActivity(),
            Preferencias.getTEMAFONTE()
        )

        campfire = view.findViewById<LinearLayout>(R.id.camfire)
        rain = view.findViewById<LinearLayout>(R.id.rain)
        thunderstorm = view.findViewById<LinearLayout>(R.id.thunderstorm)
        river = view.findViewById<LinearLayout>(R.id.river)
        peepers = view.findViewById<LinearLayout>(R.id.peepers)
        crikets = view.findViewById<LinearLayout>(R.id.crikets)
        beach = view.findViewById<LinearLayout>(R.id.beach)
        morning = view.findViewById<LinearLayout>(R.id.morning)

        tvcampfire = view.findViewById<TextView>(R.id.tvcamfire)
        tvrain = view.findViewById<TextView>(R.id.tvrain)
        tvthunderstorm = view.findViewById<TextView>(R.id.tvthunderstorm)
        tvriver = view.findViewById<TextView>(R.id.tvriver)
        tvpeepers = view.findViewById<TextView>(R.id.tvpeepers)
        tvcrikets = view.findViewById<TextView>(R.id.tvcrikets)
        tvbeach = view.findViewById<TextView>(R.id.tvbeach)
        tvmorning = view.findViewById<TextView>(R.id.tvmorning)

        // All eight labels get the same typeface; if getFont returned null, setTypeface(null)
        // leaves the default font in place.
        tvcampfire.setTypeface(typeface)
        tvrain.setTypeface(typeface)
        tvthunderstorm.setTypeface(typeface)
        tvriver.setTypeface(typeface)
        tvpeepers.setTypeface(typeface)
        tvcrikets.setTypeface(typeface)
        tvbeach.setTypeface(typeface)
        tvmorning.setTypeface(typeface)

        SSSS = resources.getStringArray(R.array.SSSS)

        // The array's order fixes the mapping, so reordering R.array.SSSS relabels rows without
        // changing the index each row sends: for example, SSSS[2] labels the row that sends
        // CHOISESOUNDS(2).
        tvcampfire.setText(SSSS[0])
        tvrain.setText(SSSS[1])
        tvthunderstorm.setText(SSSS[2])
        tvriver.setText(SSSS[3])
        tvpeepers.setText(SSSS[4])
        tvcrikets.setText(SSSS[5])
        tvbeach.setText(SSSS[6])
        tvmorning.setText(SSSS[7])

        // Each listener writes both preference values before the host call, so they are already
        // set when OpenIntertertial runs; tapping before onAttach has set ouvintemain would throw
        // a NullPointerException.
        campfire.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(0)
            ouvintemain!!.OpenIntertertial()
        }
        rain.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(1)
            ouvintemain!!.OpenIntertertial()
        }
        thunderstorm.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(2)
            ouvintemain!!.OpenIntertertial()
        }
        river.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(3)
            ouvintemain!!.OpenIntertertial()
        }
        peepers.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(4)
            ouvintemain!!.OpenIntertertial()
        }
        crikets.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(5)
            ouvintemain!!.OpenIntertertial()
        }
        beach.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(6)
            ouvintemain!!.OpenIntertertial()
        }
        morning.setOnClickListener {
            Preferencias.TELADEFINIDA(4)
            Preferencias.CHOISESOUNDS(7)
            ouvintemain!!.OpenIntertertial()
        }
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Ouvintemain, which ties this
        // fragment to hosts that implement that interface.
        ouvintemain = context as Ouvintemain
    }
}
