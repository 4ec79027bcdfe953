package com.peltarel.olamundo.olamundo

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.fragment.app.Fragment
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Lets the main looper run for the given time: timers, postDelayed and animations. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Tells the emulated device that every raw clip plays for an hour. */
fun withMedia() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }

/** Starts the splash from the manifest, lets its 3-second timer run and names the screen it opens. */
fun splash(): String? {
    val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle(3000)
    return shadowOf(s).nextStartedActivity?.component?.className
}

/** Starts TelaPrincipal from the manifest and fires its speech engine's init as the device would. */
fun telaPrincipal(): TelaPrincipal {
    withMedia()
    val tela = Robolectric.buildActivity(TelaPrincipal::class.java).setup().get()
    shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
    idle()
    return tela
}

/** The fragment that TelaPrincipal shows in its container. */
val TelaPrincipal.tela: Fragment get() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

/** What TelaPrincipal's speech engine said last. */
fun falado(): String? = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
