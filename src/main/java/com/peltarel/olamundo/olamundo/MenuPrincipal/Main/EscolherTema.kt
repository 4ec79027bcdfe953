/*
 * Shows ten background previews that the user steps through with left and right arrows, and saves
 * the matching app style from the options menu. currentThemeIndex is the shared state: both arrow
 * handlers move it and wrap it around themeList, and the "definir" item uses it to pick from
 * liststyle. The two lists must therefore stay the same length and in the same order. Saving a
 * theme stores the style and then restarts the app through SplashActivity, so every screen picks
 * up the new theme.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class EscolherTema : AppCompatActivity() {
    private lateinit var preferencias : Preferencias
    private lateinit var esquerda : ImageView
    private lateinit var direita : ImageView
    private lateinit var fundo : ImageView
    private lateinit var title : TextView

    private var typeface: Typeface? = null
    var temadefinido = 0
    /**
     * Starts at 0 whatever theme is saved, so the arrows always step from the first entry.
     */
    var currentThemeIndex = 0

    /**
     * Drawable names looked up by name at runtime; entry n previews the style at liststyle[n].
     */
    val themeList = listOf("fundodiario", "fundodiario1", "fundodiario2", "fundodiario3", "fundodiario4", "fundodiario5", "fundodiario6",
        "fundodiario7", "fundodiario8", "fundodiario9")

    /**
     * Style ids in the same order as themeList; the chosen index is used to read this list
     * directly.
     */
    val liststyle = listOf(R.style.AppTheme, R.style.AppTheme1, R.style.AppTheme_2, R.style.AppTheme_3, R.style.AppTheme_4, R.style.AppTheme_5,
    R.style.AppTheme_6, R.style.AppTheme_7, R.style.AppTheme_8, R.style.AppTheme_9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        // Applied before setContentView so the inflated views use the saved theme's attributes.
        setTheme(Preferencias.getTEMAAPP())
        setContentView(R.layout.activity_config_tema)

        typeface = ResourcesCompat.getFont(this, Preferencias.getTEMAFONTE())
        val tolbar = findViewById<Toolbar>(R.id.tolbar)
        setSupportActionBar(tolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_backblack)

        title = findViewById(R.id.title)
        esquerda = findViewById(R.id.esquerda)
        direita = findViewById(R.id.direita)
        fundo = findViewById(R.id.fundo)

        title.typeface = typeface

        // Wraps backwards: from index 0, the value -1 fails the takeIf check and becomes 9, the
        // last entry.
        esquerda.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            // Atualiza o índice para o item anterior. Se chegar ao início, volta para o final.
            currentThemeIndex = (currentThemeIndex - 1).takeIf { it >= 0 } ?: (themeList.size - 1)
            fundo.setImageResource(resources.getIdentifier(themeList[currentThemeIndex], "drawable", packageName))

        }

        // Wraps forwards: from index 9, the value 10 fails the size check (10 < 10 is false) and
        // becomes 0.
        direita.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            // Atualiza o índice para o próximo item. Se chegar ao final, volta para o início.
            currentThemeIndex = (currentThemeIndex + 1).takeIf { it < themeList.size } ?: 0
            fundo.setImageResource(resources.getIdentifier(themeList[currentThemeIndex], "drawable", packageName))

        }

    }


    /**
     * Saves the style id through Preferencias and then restarts, so the new style only takes
     * effect after the restart.
     */
    private fun definirtema(n : Int){
        Preferencias.APPTEMA(n)
        reflesh()
    }
    private fun reflesh(){
        // Restarting through the splash screen rebuilds the UI with the new theme, and finish
        // keeps this screen off the back stack.
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menudefinir, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.definir -> {
                // Uses the previewed index, so the saved style matches the background currently
                // shown.
                definirtema(liststyle[currentThemeIndex])
                return true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                // Chama o onOptionsItemSelected da classe pai se não for "home" nem "definir"
                super.onOptionsItemSelected(item)
            }
        }
    }


}
