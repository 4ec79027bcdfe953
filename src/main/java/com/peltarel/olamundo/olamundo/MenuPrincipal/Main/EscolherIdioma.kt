/*
 * Lets the user pick one of seventeen interface languages and restarts the app in it. onCreate
 * applies the stored theme and font, binds the title and the language buttons, and gives each
 * button a listener of the same shape. Each listener plays the button_anim press animation, passes
 * a code to Preferencias.IDIOMATALK, then calls setNewLocale with a locale code. setNewLocale sets
 * BEGUIN to 1, passes the language to Preferencias.IDIOMA and LocaleManager, and relaunches
 * SplashActivity, closing this screen.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.LocaleManager
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class EscolherIdioma : AppCompatActivity() {

    private lateinit var preferencias: Preferencias
    private var typeface: Typeface? = null

    //BOTÕES DE IDIOMA
    private lateinit var botaoEN: Button
    private lateinit var botaoPT: Button
    private lateinit var botaoES: Button
    private lateinit var botaoFR: Button
    private lateinit var botaoDE: Button
    private lateinit var botaoIT: Button
    private lateinit var botaoID: Button
    private lateinit var botaoJA: Button
    private lateinit var botaoKO: Button
    private lateinit var botaoBN: Button
    private lateinit var botaoHI: Button
    private lateinit var botaoAR: Button
    private lateinit var botaoFA: Button
    private lateinit var botaoTR: Button
    private lateinit var botaoRU: Button
    private lateinit var botaoTH: Button
    private lateinit var botaoVI: Button

    private lateinit var next: ImageView
    /**
     * textotitulo is bound to R.id.title and is only given the font here, so its text comes from
     * the layout.
     */
    private lateinit var textotitulo: TextView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        //definir tema do app
        val temaapp = Preferencias.getTEMAAPP()
        setTheme(temaapp)

        //definir interface XML
        setContentView(R.layout.activity_config_idioma)

        //Fonte
        val temafonte = Preferencias.getTEMAFONTE()
        // The single Typeface loaded here is shared by the title and all seventeen buttons, so the
        // font theme changes them all at once.
        typeface = ResourcesCompat.getFont(this, temafonte)

        //INICIALIZAR

        textotitulo = findViewById(R.id.title)

        //BOTÕES DE IDIOMAS
        botaoEN = findViewById(R.id.botaoEN)
        // Buttons are bound and styled in an order different from their declarations, and that
        // order does not matter. Each of the seventeen must still appear in both lists, or the
        // lateinit access when its listener is set throws.
        botaoPT = findViewById(R.id.botaoPT)
        botaoES = findViewById(R.id.botaoES)
        botaoJA = findViewById(R.id.botaoJA)
        botaoKO = findViewById(R.id.botaoKO)
        botaoHI = findViewById(R.id.botaoHI)
        botaoDE = findViewById(R.id.botaoDE)
        botaoFR = findViewById(R.id.botaoFR)
        botaoIT = findViewById(R.id.botaoIT)
        botaoID = findViewById(R.id.botaoID)
        botaoAR = findViewById(R.id.botaoAR)
        botaoBN = findViewById(R.id.botaoBN)
        botaoFA = findViewById(R.id.botaoFA)
        botaoTR = findViewById(R.id.botaoTR)
        botaoRU = findViewById(R.id.botaoRU)
        botaoTH = findViewById(R.id.botaoTH)
        botaoVI = findViewById(R.id.botaoVI)

        //ALTERAR FONTES
        textotitulo.typeface = typeface
        botaoEN.typeface = typeface
        botaoES.typeface = typeface
        botaoPT.typeface = typeface
        botaoKO.typeface = typeface
        botaoJA.typeface = typeface
        botaoFR.typeface = typeface
        botaoHI.typeface = typeface
        botaoDE.typeface = typeface
        botaoIT.typeface = typeface
        botaoID.typeface = typeface
        botaoAR.typeface = typeface
        botaoBN.typeface = typeface
        botaoFA.typeface = typeface
        botaoTR.typeface = typeface
        botaoRU.typeface = typeface
        botaoTH.typeface = typeface
        botaoVI.typeface = typeface

        //ALTERAR IDIOMAS

//BOTÕES DO IDIOMA

        botaoEN.setOnClickListener {
            // The press animation starts on the tapped view, it, and the language switch follows
            // at once in the same click.
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("en")
            setNewLocale(this, "en")
        }

        botaoPT.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            // Portuguese is the one case where the two codes differ: IDIOMATALK gets the
            // region-qualified "pt-rBR" while the locale is set to plain "pt".
            Preferencias.IDIOMATALK("pt-rBR")
            setNewLocale(this, "pt")
        }

        botaoES.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("es")
            setNewLocale(this, "es")
        }

        botaoFR.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("fr")
            setNewLocale(this, "fr")
        }

        botaoDE.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            // German uses the upper-case code "DE" for both calls, while every other button except
            // Portuguese passes one lower-case code twice.
            Preferencias.IDIOMATALK("DE")
            setNewLocale(this, "DE")
        }

        botaoIT.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("it")
            setNewLocale(this, "it")
        }

        botaoID.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            // Indonesian uses "in", the code Java's Locale has long used for Indonesian in place
            // of "id".
            Preferencias.IDIOMATALK("in")
            setNewLocale(this, "in")
        }

        botaoJA.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("ja")
            setNewLocale(this, "ja")
        }

        botaoKO.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("ko")
            setNewLocale(this, "ko")
        }

        botaoBN.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("bn")
            setNewLocale(this, "bn")
        }

        botaoHI.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("hi")
            setNewLocale(this, "hi")
        }

        botaoAR.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("ar")
            setNewLocale(this, "ar")

        }

        botaoFA.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("fa")
            setNewLocale(this, "fa")

        }

        botaoTR.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("tr")
            setNewLocale(this, "tr")

        }

        botaoRU.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("ru")
            setNewLocale(this, "ru")

        }

        botaoTH.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("th")
            setNewLocale(this, "th")

        }

        botaoVI.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_anim))
            Preferencias.IDIOMATALK("vi")
            // As with every other listener, control does not come back to this screen, because
            // setNewLocale finishes the activity.
            setNewLocale(this, "vi")

        }

    }

    /**
     * Applies a language and restarts the app. Every language click ends here, so the steps below
     * run once per tap.
     */
    private fun setNewLocale(
        mContext: AppCompatActivity,
        language: String
    ) {

        // BEGUIN is set to 1 first, the start of the 1, 2, 3 steps that CriarPerfil and AskIntro
        // continue. IDIOMA then gets the locale code, not the IDIOMATALK code.
        Preferencias.BEGUIN(1)

        //idioma definido
        Preferencias.IDIOMA(language)

        //gerenciador de idioma
        LocaleManager.setNewLocale(this, language)

        //reiniciar pela SplashActivity
        val intent = Intent(this, SplashActivity::class.java)
        // SplashActivity is launched fresh instead of this screen being recreated, so the app's
        // start-up path runs again after the locale change.
        startActivity(intent)
        // finish drops the chooser from the back stack so Back from the restarted flow does not
        // return to it.
        finish()

    }

}
