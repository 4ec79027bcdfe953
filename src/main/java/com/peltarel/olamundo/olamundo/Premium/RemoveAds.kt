package com.peltarel.olamundo.olamundo.Premium

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.BaseActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

/**
 * Tells what premium does (no ads). No purchase here: PREMIUM is left as it is.
 */
class RemoveAds : BaseActivity() {

    private lateinit var preferencias : Preferencias
    private var typeface: Typeface? = null
    private lateinit var tolbartextview : TextView
    private lateinit var textosobre : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        setTheme(Preferencias.getTEMAAPP())
        setContentView(R.layout.activity_remove_ads)

        val tolbar = findViewById<Toolbar>(R.id.tolbar)
        setSupportActionBar(tolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)

        tolbartextview = findViewById(R.id.title)
        textosobre = findViewById(R.id.textosobre)
        tolbartextview.text = getString(R.string.gr8)
        textosobre.text = getString(R.string.premium_text)

        typeface = ResourcesCompat.getFont(this, Preferencias.getTEMAFONTE())

        tolbartextview.typeface = typeface
        textosobre.typeface = typeface
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this, TelaPrincipal::class.java)
                startActivity(intent)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, TelaPrincipal::class.java)
        startActivity(intent)
        finish()
    }
}
