package com.peltarel.olamundo.olamundo

import android.os.Looper
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as Android does from the manifest and prints the screen the splash opens. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("Splash opened: " + shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
