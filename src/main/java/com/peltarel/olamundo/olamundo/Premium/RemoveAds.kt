package com.peltarel.olamundo.olamundo.Premium

import android.os.Bundle
import android.widget.TextView
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Sobre
import com.peltarel.olamundo.olamundo.R

/**
 * The about screen, telling what premium does (no ads). No purchase here: PREMIUM is left as it is.
 */
class RemoveAds : Sobre() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = getString(R.string.gr8)
        findViewById<TextView>(R.id.textosobre).text = getString(R.string.premium_text)
    }
}
