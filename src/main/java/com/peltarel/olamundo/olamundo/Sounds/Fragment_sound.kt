/*
 * Plays one of eight looping ambient clips, shows its title from the SSSS string array and swaps
 * the layout background to match. The chosen index is read and written only through the static
 * Preferencias calls getCHOISESOUNDS and CHOISESOUNDS. onCreateView binds the views and then calls
 * setsounds, which builds and starts a MediaPlayer for the stored index. The next and back buttons
 * release the current player before changing the index and calling setsounds again. statesounds
 * drives the play button, and onDestroy releases whatever player is left.
 */
package com.peltarel.olamundo.olamundo.Sounds

import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R
import java.util.Random

class Fragment_sound : Fragment() {

    private lateinit var preferencias: Preferencias

    private lateinit var back : ImageView
    private lateinit var play : ImageView
    private lateinit var next : ImageView
    private lateinit var backgroundsounds: LinearLayout

    /**
     * Host activity cast from getActivity; it is the context passed to MediaPlayer.create in
     * setsounds.
     */
    private var activity: AppCompatActivity? = null

    private lateinit var SSSS: Array<String>
    /**
     * 0 while the clip plays and the pause icon shows, 1 while paused and the play icon shows.
     */
    private var statesounds  = 0
    private lateinit var rand: Random
    private lateinit var ouvintemain: Ouvintemain

    private lateinit var tvsounds: TextView
    /**
     * Null until setsounds first runs; each setsounds call replaces it with a new player.
     */
    private var sounds: MediaPlayer? = null

    private var typeface: Typeface?= null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sound, container, false)

        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        rand = Random()

        typeface =
            ResourcesCompat.getFont(
                requireActivity(),
                Preferencias.getTEMAFONTE()
            )

        backgroundsounds = view.findViewById(R.id.backgroundsounds)
        play = view.findViewById(R.id.play)
        next = view.findViewById(R.id.next)
        back = view.findViewById(R.id.back)
        tvsounds = view.findViewById(R.id.tvsounds)
        tvsounds.typeface = typeface
        // Titles are indexed by the same numbers that setsounds branches on, so SSSS[3] names the
        // river clip.
        SSSS = resources.getStringArray(R.array.SSSS)

        // Runs only after the views above are bound, because setsounds writes to tvsounds, play
        // and backgroundsounds.
        setsounds()

        play.setOnClickListener {

            // With statesounds at 0 the clip is paused; otherwise the same player resumes from
            // where it stopped.
            if (statesounds == 0) {
                pausesounds()
                play.setImageResource(R.drawable.ic_play)
                statesounds = 1

            } else {
                sounds!!.start()
                play.setImageResource(R.drawable.ic_pause)
                statesounds = 0

            }
        }

        next.setOnClickListener {
            stopsounds()

            // Wraps around to the first sound after the last one
            if (Preferencias.getCHOISESOUNDS() < SSSS.size - 1) {
                Preferencias.CHOISESOUNDS(Preferencias.getCHOISESOUNDS() + 1)
                setsounds()

            } else if (Preferencias.getCHOISESOUNDS() >= SSSS.size - 1) {
                Preferencias.CHOISESOUNDS(0)
                setsounds()

            }
        }

        back.setOnClickListener {
            stopsounds()

            // Going back from index 0 jumps to 7, the highest index setsounds handles; from 3 it
            // goes to 2.
            if (Preferencias.getCHOISESOUNDS() <= 0) {
                Preferencias.CHOISESOUNDS(7)
                setsounds()
            } else {
                Preferencias.CHOISESOUNDS(Preferencias.getCHOISESOUNDS() - 1)
                setsounds()
            }

        }


        return view
    }

    private fun stopsounds() {
        // The released player is not reused; every caller follows this with setsounds, which
        // creates a fresh player.
        sounds!!.release()
    }

    private fun pausesounds() {
        sounds!!.pause()
    }

    /**
     * Each branch sets the title, creates a player for its raw clip, starts it, makes it loop and
     * sets the matching background. An index outside 0 to 7 matches no branch, so the title,
     * background and sounds field stay as they were.
     */
    private fun setsounds(){
        // Each clip set here starts playing, so the button shows pause again.
        statesounds = 0
        play.setImageResource(R.drawable.ic_pause)
        if (Preferencias.getCHOISESOUNDS() == 0) {
            tvsounds.text  = SSSS[0]
            sounds = MediaPlayer.create(activity, R.raw.campfire)
            sounds!!.start()
            // Looping is enabled right after start, so the clip repeats until it is paused or
            // released.
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.campfirebackground)

        } else if (Preferencias.getCHOISESOUNDS() == 1) {
            tvsounds.text  = SSSS[1]
            sounds = MediaPlayer.create(activity, R.raw.rain)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.rainbackground)

        } else if (Preferencias.getCHOISESOUNDS() == 2) {
            tvsounds.text  = SSSS[2]
            sounds = MediaPlayer.create(activity, R.raw.thunderstorm)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.thunderstormbackground)

        } else if (Preferencias.getCHOISESOUNDS() == 3) {
            tvsounds.text  = SSSS[3]
            sounds = MediaPlayer.create(activity, R.raw.river)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.riverbackground)

        } else if (Preferencias.getCHOISESOUNDS() == 4) {
            tvsounds.text  = SSSS[4]
            sounds = MediaPlayer.create(activity, R.raw.peepers)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.peepersbakcground)

        } else if (Preferencias.getCHOISESOUNDS() == 5) {
            tvsounds.text  = SSSS[5]
            sounds = MediaPlayer.create(activity, R.raw.crickets)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.cricketsbackground)

        } else if (Preferencias.getCHOISESOUNDS() == 6) {
            tvsounds.text  = SSSS[6]
            sounds = MediaPlayer.create(activity, R.raw.beach)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.beachbackground)

        } else if (Preferencias.getCHOISESOUNDS() == 7) {
            tvsounds.text  = SSSS[7]
            sounds = MediaPlayer.create(activity, R.raw.morning)
            sounds!!.start()
            sounds!!.isLooping = true
            backgroundsounds.background =  ContextCompat.getDrawable(requireActivity(), R.drawable.morningbackground)

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host activity to implement Ouvintemain; any other host throws
        // ClassCastException here.
        ouvintemain = context as Ouvintemain
    }

    override fun onDestroy() {
        // The ?. skips the release when setsounds never assigned a player.
        sounds?.release()
        super.onDestroy()
    }
}
