package com.peltarel.olamundo.olamundo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android does from the manifest and prints the screen the splash opens. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() = println("Splash opened: " + splash())
}
