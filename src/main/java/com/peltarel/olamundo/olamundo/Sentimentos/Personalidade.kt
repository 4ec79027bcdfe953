/*
 * Runs a questionnaire built from the string array PPPXR, showing one question at a time with
 * letter-by-letter animation and three answer buttons. Each answer adds points to anger counters,
 * and the score uses contarperguntas as the index of the question being answered. When the last
 * question is answered, the counters are saved through Preferencias and the host activity is told
 * to open an interstitial. onAttach must run first so the host listener exists. onCreateView then
 * wires the views and shows question 0.
 */
package com.peltarel.olamundo.olamundo.Sentimentos

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.TextAnimatedView
import com.peltarel.olamundo.olamundo.R
import java.util.Random

class Personalidade : Fragment() {
    /**
     * Questions in display order; its size is the number of answers the test takes.
     */
    private lateinit var PPPXR: Array<String>

    private var textopergunta: TextAnimatedView? = null
    private var textonao: TextView? = null
    private var textoumpuco: TextView? = null
    private var textosim: TextView? = null
    private var progressBar: ProgressBar? = null
    private var textoProgress: TextView? = null
    private var sim: LinearLayout? = null
    private var nao: LinearLayout? = null
    private var definirtela = 0
    private var umpouco: LinearLayout? = null
    var isStarted = false
    var primaryProgressStatus = 0
    var secondaryProgressStatus = 0
    var progressStatus = 0
    /**
     * Index of the current question in PPPXR, starting at 0 and raised once per answer after
     * scoring.
     */
    private var contarperguntas = 0
    private var falando = 0
    private var animationView: LottieAnimationView? = null

    private var preferencias: Preferencias? = null


    private var activity: AppCompatActivity? = null


    private var typeface: Typeface? = null
    private var rand: Random? = null

    private var ouvintemain: Ouvintemain? = null

    private var coinSound: MediaPlayer? = null
    /**
     * Every counter starts at 1, so a category that never scores is saved as 1, not 0; for
     * example, three "sim" answers leave raivaalta at 1 + 3·20 = 61.
     */
    private var raivaalta = 1
    private var raivabaixa = 1
    private var raivamedia = 1
    private var raivaexterna = 1
    private var raivainterna = 1
    private var estimulacaoraiva = 1
    private var perspectivahostil = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout: View = inflater.inflate(R.layout.activity_personalidade, container, false)
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        // This font is applied below to the question and the three answer labels.
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        // Created once here, played on each answer that is not the last, and released in
        // onDestroyView.
        coinSound = MediaPlayer.create(activity, R.raw.coin)
        rand = Random()
        sim = layout.findViewById<LinearLayout>(R.id.sim)
        nao = layout.findViewById<LinearLayout>(R.id.nao)
        umpouco = layout.findViewById<LinearLayout>(R.id.umpouco)
        textosim = layout.findViewById<TextView>(R.id.textosim)
        textonao = layout.findViewById<TextView>(R.id.textonao)
        textoumpuco = layout.findViewById<TextView>(R.id.textoumpouco)
        textopergunta = layout.findViewById<TextAnimatedView>(R.id.textopergunta)
        textoProgress = layout.findViewById<TextView>(R.id.textoProgress)
        progressBar = layout.findViewById<ProgressBar>(R.id.progressBar)
        animationView = layout.findViewById<LottieAnimationView>(R.id.animationzoe)
        animationView?.setAnimation(R.raw.terapia)

        // Drives the Lottie progress from 0 to 1 once, over ValueAnimator's default duration, as
        // soon as the view is created.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                animationView!!.progress = valueAnimator.animatedValue as Float
            }
            start()
        }
        // Must be loaded before definirpergunta is first called at the next animPerLetter, which
        // indexes this array.
        PPPXR= resources.getStringArray(R.array.PPPXR)

        textopergunta?.setTypeface(typeface)
        textosim?.setTypeface(typeface)
        textonao?.setTypeface(typeface)
        textoumpuco?.setTypeface(typeface)

        // Set before the first animPerLetter call so the opening question already uses this delay.
        textopergunta?.setCharacterDelay(70)

        textopergunta!!.animPerLetter(definirpergunta())


        sim?.setOnClickListener { v ->
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.button_anim)
            v.startAnimation(animation)

            // The answer is scored for the question shown, then the count is raised before the end
            // check, so the answer that makes it reach PPPXR.size ends the test instead of loading
            // another question.
            sim()
            contarperguntas++
            if (contarperguntas >= PPPXR.size) {
                // Stores 2 through TELADEFINIDA on the final answer, just before the scores are
                // written.
                Preferencias.TELADEFINIDA(2)
                finalizouteste()
                // ouvintemain is the host activity cast in onAttach.
                ouvintemain?.OpenIntertertial()


            } else {


                // Only on non-final answers: the bar moves one step, the coin plays, and the
                // question at the new index is shown.
                progress()
                coinSound!!.start()
                textopergunta?.animPerLetter(definirpergunta())
            }
        }





        nao?.setOnClickListener { v ->
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.button_anim)
            v.startAnimation(animation)

            // "No" only adds 20 to raivabaixa; none of the four category counters change.
            raivabaixa = raivabaixa + 20
            contarperguntas++


            if (contarperguntas >= PPPXR.size) {
                Preferencias.TELADEFINIDA(2)
                finalizouteste()
                ouvintemain?.OpenIntertertial()


            } else {
                progress()
                coinSound!!.start()
                textopergunta?.animPerLetter(definirpergunta())
            }
        }



        umpouco?.setOnClickListener { v ->
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.button_anim)
            v.startAnimation(animation)

            // Scores 20 on raivamedia and 5 on the question's category, using the index before it
            // is raised.
            umpouco()
            contarperguntas++
            if (contarperguntas >= PPPXR.size) {
                Preferencias.TELADEFINIDA(2)
                finalizouteste()
                ouvintemain?.OpenIntertertial()


            } else {


                progress()
                coinSound!!.start()
                textopergunta!!.animPerLetter(definirpergunta())
            }
        }


        return layout
    }

    /**
     * progressStatus starts at 0 and is raised only on non-final answers, so after the first
     * answer the label reads "1/" followed by the bar's max.
     */
    private fun progress() {
        progressStatus++
        progressBar!!.progress = progressStatus

        textoProgress!!.text = "$progressStatus/${progressBar!!.max}"

    }


    /**
     * Callers only reach this with contarperguntas below PPPXR.size: index 0 at start, or the else
     * branch of a click handler.
     */
    private fun definirpergunta(): String {
        return if (contarperguntas <= PPPXR.size) {
            PPPXR[contarperguntas]
        } else {
            ""
        }

    }

    /**
     * Called once, from whichever button gives the final answer, and writes all seven counters in
     * their current state.
     */
    private fun finalizouteste() {




        Preferencias.RAIVAALTA(raivaalta)
        Preferencias.RAIVABAIXA(raivabaixa)
        Preferencias.RAIVAMEDIA(raivamedia)


        Preferencias.RAIVAER(estimulacaoraiva)
        Preferencias.RAIVAPH(perspectivahostil)
        Preferencias.RAIVARI(raivainterna)
        Preferencias.RAIVARE(raivaexterna)



    }


    /**
     * Always adds 20 to raivaalta. It also adds 20 to exactly one category for indices 0 to 24: 0,
     * 4, 7, 15, 16, 21 and 22 go to estimulacaoraiva; 1, 5, 6, 9, 10 and 13 to perspectivahostil;
     * 3, 8, 11, 18, 19 and 20 to raivainterna; 2, 12, 14, 17, 23 and 24 to raivaexterna. An index
     * above 24 adds only to raivaalta; for example, "sim" on index 7 raises estimulacaoraiva by
     * 20.
     */
    private fun sim() {
        raivaalta = raivaalta + 20

        if (contarperguntas == 0 || contarperguntas == 7 || contarperguntas == 15 || contarperguntas == 16 || contarperguntas == 21 || contarperguntas == 22 || contarperguntas == 4) {
            estimulacaoraiva = estimulacaoraiva + 20


        }
        if (contarperguntas == 1 || contarperguntas == 5 || contarperguntas == 6 || contarperguntas == 9 || contarperguntas == 10 || contarperguntas == 13) {
            perspectivahostil = perspectivahostil + 20


        }
        if (contarperguntas == 3 || contarperguntas == 8 || contarperguntas == 11 || contarperguntas == 18 || contarperguntas == 19 || contarperguntas == 20) {
            raivainterna = raivainterna + 20


        }

        if (contarperguntas == 2 || contarperguntas == 12 || contarperguntas == 14 || contarperguntas == 17 || contarperguntas == 23 || contarperguntas == 24) {
            raivaexterna = raivaexterna + 20


        }


    }


    /**
     * Uses the same index groups as sim but adds 5 instead of 20, so "umpouco" on index 7 raises
     * estimulacaoraiva by 5 and raivamedia by 20.
     */
    private fun umpouco() {

        raivamedia = raivamedia + 20


        if (contarperguntas == 0 || contarperguntas == 7 || contarperguntas == 15 || contarperguntas == 16 || contarperguntas == 21 || contarperguntas == 22 || contarperguntas == 4) {
            estimulacaoraiva = estimulacaoraiva + 5


        }
        if (contarperguntas == 1 || contarperguntas == 5 || contarperguntas == 6 || contarperguntas == 9 || contarperguntas == 10 || contarperguntas == 13) {
            perspectivahostil = perspectivahostil + 5


        }
        if (contarperguntas == 3 || contarperguntas == 8 || contarperguntas == 11 || contarperguntas == 18 || contarperguntas == 19 || contarperguntas == 20) {
            raivainterna = raivainterna + 5


        }

        if (contarperguntas == 2 || contarperguntas == 12 || contarperguntas == 14 || contarperguntas == 17 || contarperguntas == 23 || contarperguntas == 24) {
            raivaexterna = raivaexterna + 5


        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Ouvintemain, so the fragment
        // can only sit in such an activity.
        ouvintemain = context as Ouvintemain
    }

    override fun onDestroyView() {
        // Frees the coin sound created in onCreateView before its view goes away.
        coinSound?.release()
        super.onDestroyView()
    }



}
