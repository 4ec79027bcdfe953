/*
 * Shows one of six meditation Lottie animations at random, picked from the inflated layout, and
 * hides a random phrase from the FFRR string array under a scratch-off text view. Fonts come from
 * the font resource that Preferencias supplies, and the scratch percentage is passed to
 * Preferencias.SHOWFRASE as it changes. When the phrase is revealed, its text goes to the host's
 * Ouvintemain and confetti is started. The host is stored in onAttach, which Android runs before
 * onCreateView, so the reveal callbacks can reach it.
 */
package com.peltarel.olamundo.olamundo.Respirar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import com.peltarel.olamundo.olamundo.ScratchView.views.ScratchTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Motivation : Fragment() {
    private var typeface: Typeface? = null
    lateinit var scratchtextview: ScratchTextView
    private lateinit var FFRR: Array<String>
    private var rand: Random? = null
    private var activity: AppCompatActivity? = null
    private lateinit var preferencias: Preferencias
    private var ouvintemain: Ouvintemain? = null
    private var textmessage: TextView? = null
    private var animationView: LottieAnimationView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val frase = inflater.inflate(R.layout.activity_motivation, container, false)
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        rand = Random()
        typeface =  ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        FFRR = resources.getStringArray(R.array.FFRR)

        //animação

        animationView = frase.findViewById<LottieAnimationView>(R.id.animation)
            // nextInt(6) yields 0 to 5, and 0 falls through to the else branch, so each of the six
            // animations has the same chance; for example 0 selects meditation6.
            when (rand!!.nextInt(6)) {
                1 -> animationView!!.setAnimation(R.raw.meditation1)
                2 -> animationView!!.setAnimation(R.raw.meditation2)
                3 -> animationView!!.setAnimation(R.raw.meditation3)
                4 -> animationView!!.setAnimation(R.raw.meditation4)
                5 -> animationView!!.setAnimation(R.raw.meditation5)
                else -> {
                    animationView!!.setAnimation(R.raw.meditation6)
                }
            }

        // The animator moves the Lottie progress from 0 to 1 once, so the animation is driven by
        // this animator rather than by the view itself.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { valueAnimator ->
            animationView!!.progress =
                valueAnimator.animatedValue as Float
        }

            animator.start()

        scratchtextview = frase.findViewById(R.id.scratch )
        textmessage = frase.findViewById<TextView>(R.id.textmessage)


        scratchtextview.setTypeface(typeface)

        textmessage!!.setTypeface(typeface)

        // nextInt(FFRR.size) yields an index from 0 to size minus 1; for a 10-item array that is 0
        // to 9, and an empty array makes nextInt throw.
        scratchtextview.text = FFRR[rand!!.nextInt(FFRR.size)]

        scratchtextview.setRevealListener(object : ScratchTextView.IRevealListener {
            override fun onRevealed(tv: ScratchTextView?) {
                // Uses the listener stored in onAttach; the text is read from the revealed view
                // that the callback receives.
                ouvintemain!!.mensagemdiretatalk(tv!!.text.toString())
                ouvintemain!!.OpenAnimationKonfete()
            }

            override fun onRevealPercentChangedListener(stv: ScratchTextView?, percent: Float) {
                Preferencias.SHOWFRASE(percent)
            }
        })

        return frase
    }

    /**
     * Formats the current moment in the default locale as two-digit day, two-digit month and
     * four-digit year, separated by slashes.
     */
    private fun diatual(): String
    {
        val date = Date()
        val formato = SimpleDateFormat("dd/MM/yyyy")
        val dataF = formato.format(date)
        return dataF
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // If the host context does not implement Ouvintemain, this cast throws ClassCastException
        // while the fragment attaches.
        ouvintemain = context as Ouvintemain
    }

}
