/*
 * Utterance listener whose start, done and error callbacks are all empty, so registering it reacts
 * to no speech event.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.speech.tts.UtteranceProgressListener

class TextToSpechProgressListener : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {}

    override fun onError(utteranceId: String?) {}
}
