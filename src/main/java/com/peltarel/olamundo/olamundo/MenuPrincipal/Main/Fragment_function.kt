/*
 * Menu fragment with seven option panels. Each tap stores a numeric screen code in Preferencias
 * and then asks the host activity, through Ouvintemain, to show an interstitial. The host must
 * implement Ouvintemain, and it is captured in onAttach, which runs before onCreateView. Because
 * of that, the listener is set before any click handler can use it. Every label gets the font
 * chosen in preferences.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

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
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import java.util.Random

class Fragment_function : Fragment() {

    private lateinit var preferencias : Preferencias
    private lateinit var meditation : LinearLayout
    private lateinit var motivation : LinearLayout
    private lateinit var sounds : LinearLayout
    private lateinit var report : LinearLayout
    private lateinit var angertest : LinearLayout
    private lateinit var diary : LinearLayout
    private lateinit var desafio : LinearLayout
    private lateinit var tvmeditation : TextView
    private lateinit var tvmotivation : TextView
    private lateinit var tvsounds : TextView
    private lateinit var tvreport : TextView
    private lateinit var tvdiary : TextView
    private lateinit var tvdesafio : TextView
    private lateinit var tvangertest : TextView
    /**
     * This field hides the Fragment's own activity property within this class, and it is only
     * valid after onCreateView has assigned it.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var rand : Random
    /**
     * Assigned in onAttach; the click handlers call it, so they depend on attachment having
     * happened first.
     */
    private lateinit var ouvintemain: Ouvintemain

    private var typeface: Typeface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_function, container, false)
        // requireActivity throws if the fragment is detached, and the cast fails if the host is
        // not an AppCompatActivity.
        activity = requireActivity() as AppCompatActivity

        preferencias = Preferencias(activity)

        rand = Random()

        // The font id comes from the saved preferences; a null result leaves the labels on the
        // default typeface.
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())

        meditation = view.findViewById(R.id.meditation)
        motivation = view.findViewById(R.id.motivation)
        sounds = view.findViewById(R.id.sounds)
        // The anger test panel and its label use the ids test and tvtest, not names matching the
        // field.
        angertest = view.findViewById(R.id.test)
        report = view.findViewById(R.id.report)
        diary = view.findViewById(R.id.diary)
        desafio = view.findViewById(R.id.desafio)


        tvmeditation = view.findViewById(R.id.tvmeditation)
        tvmotivation = view.findViewById(R.id.tvmotivation)
        tvsounds = view.findViewById(R.id.tvsounds)
        tvangertest = view.findViewById(R.id.tvtest)
        tvreport = view.findViewById(R.id.tvreport)
        tvdesafio = view.findViewById(R.id.tvdesafio)
        tvdiary = view.findViewById(R.id.tvdiary)

        tvmeditation.typeface = typeface
        tvmotivation.typeface = typeface
        tvsounds.typeface = typeface
        tvangertest.typeface = typeface
        tvreport.typeface = typeface
        tvdesafio.typeface = typeface
        tvdiary.typeface = typeface

        // Only this label gets its text in code; the others keep whatever text the layout gives
        // them.
        tvmeditation.text = getString(R.string.gr58)

        // The code is stored before the host is called, so the host can read it when the
        // interstitial flow runs. The panels use codes 1, 2, 3, 5, 6, 11 and 8.
        meditation.setOnClickListener{
            Preferencias.TELADEFINIDA(1)
            ouvintemain.OpenIntertertial()
        }

        motivation.setOnClickListener{
            Preferencias.TELADEFINIDA(2)
            ouvintemain.OpenIntertertial()
        }

        angertest.setOnClickListener{
            Preferencias.TELADEFINIDA(3)
            ouvintemain.OpenIntertertial()
        }
        sounds.setOnClickListener{
            Preferencias.TELADEFINIDA(5)
            ouvintemain.OpenIntertertial()
        }
        report.setOnClickListener{
            Preferencias.TELADEFINIDA(6)
            ouvintemain.OpenIntertertial()
        }
        diary.setOnClickListener{
            // The diary uses code 11, not the next number in the sequence.
            Preferencias.TELADEFINIDA(11)
            ouvintemain.OpenIntertertial()
        }

        desafio.setOnClickListener{
            Preferencias.TELADEFINIDA(8)
            ouvintemain.OpenIntertertial()
        }

        return view
    }

    // Método chamado quando o fragmento é anexado a uma activity.
    override fun onAttach(context: Context) {
        // Casting here throws a ClassCastException at attach time if the host does not implement
        // Ouvintemain.
        super.onAttach(context)
        // Inicializa o listener com a activity que implementa Ouvintemain.
        ouvintemain = context as Ouvintemain
    }
}
