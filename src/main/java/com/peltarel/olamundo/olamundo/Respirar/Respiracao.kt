/*
 * Runs a guided breathing session in a fragment. On creation it picks one of six Lottie animations
 * and the soundtrack that goes with it. A tap on the start text begins timed inhale, hold and
 * exhale phases. Two animation listeners pass control back and forth: each posts a delayed step on
 * a main-thread Handler and counts rounds in sequencia. Each phase change updates the on-screen
 * text and sends the same string to the host's Ouvintemain. When the rounds end, a stored
 * meditation counter goes up, the host shows confetti and the player is reset for another session.
 */
package com.peltarel.olamundo.olamundo.Respirar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * The host must be an AppCompatActivity that implements Ouvintemain, because onCreateView and
 * onAttach cast to these types and throw if it does not.
 */
class Respiracao : Fragment() {

    private lateinit var activity: AppCompatActivity
    private var ouvintemain: Ouvintemain? = null
    private var preferencias: Preferencias? = null
    private lateinit var rand: Random

    /**
     * Pause in milliseconds between the end of a phase and the next step; it stays 0 until
     * prepareAnimations sets it to 4000.
     */
    private var holdDuration: Int = 0
    /**
     * Counts rounds in the current session. Each start tap resets it to 0 and each inhale end
     * raises it by one.
     */
    private var sequencia: Int = 0

    private var respirou: Int = 0

    private var typeface: Typeface? = null

    private lateinit var textorespiracao: TextView
    private lateinit var textoiniciar: TextView
    private lateinit var animationInhaleText: Animation
    private lateinit var animationInhaleInnerCircle: Animation
    private lateinit var animationExhaleText: Animation
    private lateinit var animationExhaleInnerCircle: Animation

    private lateinit var animationView: LottieAnimationView
    /**
     * Bound to the main looper so that the delayed hold steps can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned in every branch of the when in onCreateView.
     */
    private lateinit var meditacao: MediaPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.activity_respiracao, container, false)

        activity = getActivity() as AppCompatActivity

        preferencias = Preferencias(activity)

        rand = Random()

        // The font resource comes from Preferencias and is applied to both texts below.
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())

        textorespiracao = view.findViewById(R.id.textorespiracao)
        textoiniciar = view.findViewById(R.id.textoiniciar)
        animationView = view.findViewById(R.id.animation)

        // nextInt(6) yields 0 to 5. Values 1 to 5 pick the matching set and 0 falls to else, so
        // set 6 is used for 0 and each set has a one-in-six chance.
        when(rand.nextInt(6)){
            1 -> {
                animationView.setAnimation(R.raw.meditation1)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation1)
            }
            2 -> {
                animationView.setAnimation(R.raw.meditation2)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation2)
            }
            3 -> {
                animationView.setAnimation(R.raw.meditation3)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation3)
            }
            4 -> {
                animationView.setAnimation(R.raw.meditation4)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation4)
            }
            5 -> {
                animationView.setAnimation(R.raw.meditation5)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation5)
            }
            else -> {
                animationView.setAnimation(R.raw.meditation6)
                meditacao = MediaPlayer.create(activity, R.raw.songmeditation6)
            }
        }

        // Plays the chosen Lottie file once by feeding the animator's 0-to-1 value into the view's
        // progress, at ValueAnimator's default duration since none is set.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            animationView.setProgress(animation.animatedValue as Float)
        }
        animator.start()

        textorespiracao.typeface = typeface
        textoiniciar.typeface = typeface

        textoiniciar.text = getString(R.string.gr53)
        // Hiding and disabling the start text keeps a second tap from starting a parallel chain of
        // delayed steps while a session runs.
        textoiniciar.setOnClickListener {
            textoiniciar.visibility = View.INVISIBLE
            textoiniciar.isEnabled = false
            meditacao.start()
            meditacao.isLooping = true
            sequencia = 0
            // Must run before startAnimation below, since it creates the lateinit animations and
            // sets holdDuration.
            prepareAnimations()
            textorespiracao.text = getString(R.string.gr54)
            ouvintemain?.mensagemdiretatalk(getString(R.string.gr54))
            textorespiracao.startAnimation(animationInhaleText)
        }

        return view
    }

    /**
     * Shows and speaks gr55, then starts the exhale text animation, whose end is handled by
     * exhaleAnimationListener.
     */
    private fun start() {
        ouvintemain?.mensagemdiretatalk(getString(R.string.gr55))
        textorespiracao.text = getString(R.string.gr55)
        textorespiracao.startAnimation(animationExhaleText)
    }

    private val inhaleAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        // After an inhale, the hold text is shown and spoken at once, and the next step waits
        // holdDuration on the handler.
        override fun onAnimationEnd(animation: Animation) {
            textorespiracao.text = activity.getString(R.string.gr55)
            ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr55))

            handler.postDelayed({
                if (sequencia > 3){
                    Preferencias.MEDITATION(Preferencias.getMEDITATION() + 1)
                    textorespiracao.text = activity.getString(R.string.gr57)
                    ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr57))
                    ouvintemain?.OpenAnimationKonfete()
                }else{
                    // One more inhale has finished before the exhale starts.
                    sequencia++
                    textorespiracao.text = activity.getString(R.string.gr56)
                    ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr56))
                    textorespiracao.startAnimation(animationExhaleText)
                }
            }, holdDuration.toLong())
        }
    }

    private val exhaleAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        // Traced from a tap: the first inhale raises sequencia to 1 and this exhale loops back,
        // and the same happens at 2. The third inhale raises it to 3, so the next exhale ends the
        // session. With 4000 ms phases and holds the session lasts 44 seconds: two 16-second
        // rounds plus a final inhale, hold and exhale.
        override fun onAnimationEnd(animation: Animation) {
            if (sequencia < 3) {
                textorespiracao.text = activity.getString(R.string.gr55)
                ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr55))
                // After the hold the cycle returns to inhale, whose end lands in
                // inhaleAnimationListener.
                handler.postDelayed({
                    textorespiracao.text = activity.getString(R.string.gr54)
                    ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr54))
                    textorespiracao.startAnimation(animationInhaleText)
                }, holdDuration.toLong())
            } else {
                // Ends the session: it records one more meditation, asks the host for confetti and
                // restores the start text so another session can begin.
                Preferencias.MEDITATION(Preferencias.getMEDITATION() + 1)
                textorespiracao.text = activity.getString(R.string.gr57)
                ouvintemain?.mensagemdiretatalk(activity.getString(R.string.gr57))
                ouvintemain?.OpenAnimationKonfete()
                textoiniciar.visibility = View.VISIBLE
                textoiniciar.isEnabled = true
                textoiniciar.text = getString(R.string.gr53)
                meditacao.stop()
                // A stopped player must be prepared again before the next session starts it.
                meditacao.prepare()
                meditacao.isLooping = false
            }
        }
    }

    private fun setInhaleDuration(timeInMillis: Int) {
        // Replaces the duration from the anim XML, so the text and circle animations of a phase
        // share one length.
        animationInhaleText.duration = timeInMillis.toLong()
        animationInhaleInnerCircle.duration = timeInMillis.toLong()
    }

    private fun setExhaleDuration(timeInMillis: Int) {
        animationExhaleText.duration = timeInMillis.toLong()
        animationExhaleInnerCircle.duration = timeInMillis.toLong()
    }

    /**
     * Loads fresh animations at each session start, keeps their last frame with fillAfter and
     * binds each phase's pair to that phase's listener. Both phases get 4000 ms.
     */
    private fun prepareAnimations() {
        holdDuration = 4000

        animationInhaleText = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_text_inhale)
        animationInhaleText.fillAfter = true
        animationInhaleText.setAnimationListener(inhaleAnimationListener)

        animationInhaleInnerCircle = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_inner_circle_inhale)
        animationInhaleInnerCircle.fillAfter = true
        animationInhaleInnerCircle.setAnimationListener(inhaleAnimationListener)
        setInhaleDuration(4000)

        animationExhaleText = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_text_exhale)
        animationExhaleText.fillAfter = true
        animationExhaleText.setAnimationListener(exhaleAnimationListener)

        animationExhaleInnerCircle = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_inner_circle_exhale)
        animationExhaleInnerCircle.fillAfter = true
        animationExhaleInnerCircle.setAnimationListener(exhaleAnimationListener)
        setExhaleDuration(4000)
    }

    /**
     * Returns the current local time in 24-hour form, such as 14:05, using a formatter for the
     * default locale.
     */
    private fun pegarhora(): String {
        val dataAtual = Date()
        return SimpleDateFormat("HH:mm").format(dataAtual)
    }

    override fun onDestroyView() {
        // Frees the MediaPlayer chosen in onCreateView before its view goes away.
        meditacao.release()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Ouvintemain. All spoken
        // messages and the confetti go through this reference.
        ouvintemain = context as Ouvintemain
    }
}
