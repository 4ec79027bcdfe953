/*
 * About screen. It applies the saved theme and font and plays a Lottie animation once by driving
 * its progress from a ValueAnimator. Both the toolbar up button and the back key open a new
 * TelaPrincipal and finish this screen, so the user always lands on the main screen, not the
 * previous one.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.BaseActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

open class Sobre : BaseActivity() {

    private lateinit var preferencias : Preferencias
    private lateinit var animationView: LottieAnimationView
    private var typeface: Typeface? = null
    private lateinit var tolbartextview : TextView
    private lateinit var textosobre : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        // Set after super.onCreate but before setContentView, so the layout inflates with the
        // saved theme.
        setTheme(Preferencias.getTEMAAPP())
        setContentView(R.layout.activity_sobre)

        val tolbar = findViewById<Toolbar>(R.id.tolbar)
        setSupportActionBar(tolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)

        animationView = findViewById(R.id.animationzoe)
        tolbartextview = findViewById(R.id.title)
        textosobre = findViewById(R.id.textosobre)

        // Maps 0 to 1 onto the Lottie progress fraction; with no duration set, ValueAnimator's
        // default of 300 ms decides how long the animation plays.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener { animation ->
            animationView.progress = animation.animatedValue as Float
        }

        valueAnimator.start()

        typeface = ResourcesCompat.getFont(this, Preferencias.getTEMAFONTE())

        tolbartextview.typeface = typeface
        textosobre.typeface = typeface


    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Starts TelaPrincipal anew rather than returning to whatever lies below on the
                // back stack.
                val intent = Intent(this, TelaPrincipal::class.java)
                startActivity(intent)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does not call super, so the default back handling never runs and the same route as the up
     * button is taken.
     */
    override fun onBackPressed() {
        val intent = Intent(this, TelaPrincipal::class.java)
        startActivity(intent)
        finish()
    }
}
