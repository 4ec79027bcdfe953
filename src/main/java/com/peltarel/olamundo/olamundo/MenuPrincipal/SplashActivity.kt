package com.peltarel.olamundo.olamundo.MenuPrincipal

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.AskIntro
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.CriarPerfil
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.EscolherIdioma
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.TelaPrincipal
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.BaseActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplashActivity : BaseActivity() {
    private lateinit var preferencias: Preferencias
    // Interfaces de usuário
    private lateinit var textologoplif: TextView
    private lateinit var logoplif: LinearLayout
    private lateinit var animationView: LottieAnimationView

    var context: Context? = null
    private var typeface: Typeface? = null

    private var secondsRemaining: Long = 0L
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencias = Preferencias(this)
        val temaapp = Preferencias.getTEMAAPP()
        // Applied before setContentView so the layout inflates with the chosen theme.
        setTheme(temaapp)
        // define a tela de início para esta tela principal
        setContentView(R.layout.activity_intro)
        // Configura a fonte utilizada no app
        typeface = Preferencias.getTEMAFONTE().let { ResourcesCompat.getFont(this, it) }

        carregarintro()
        // After 3 seconds, either an ad is shown or the app navigates on.
        createTimer(3)
    }


    private fun loadatividade(){

        val premium = Preferencias.getPREMIUM()
        // The ads SDK is initialized only for premium exactly 0.
        if (premium != null && premium == 0) {
            MobileAds.initialize(this) { }
        }

        // Cria um contador para mostrar anuncios.
        createTimer(3)
    }

    /** Create the countdown timer, which counts down to zero and show the app open ad.*/
    private fun createTimer(seconds: Long) {
        // For 3 seconds: 3,000 ms in total, with a tick every 1,000 ms.
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds. For example, 2,400 ms left gives 2 + 1 = 3.
                secondsRemaining = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0

                // If the application is not MyApplication, the app navigates directly without an
                // ad.
                val application = application as? MyApplication
                if (application != null) {
                    val premium = Preferencias.getPREMIUM()
                    if (premium == null || premium != 1) {
                        application.showAdIfAvailable(this@SplashActivity, object : MyApplication.OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                definirtela()
                            }
                        })
                        // Returning here means definirtela() runs once, from the listener, rather
                        // than a second time below.
                        return
                    }
                }
                definirtela()
            }
        }
            .start()
    }


    override fun onDestroy() {
        // A splash closed before its timer ends opens no screen and shows no ad afterwards.
        timer?.cancel()
        super.onDestroy()
    }

    // Tela Principal - Areas de ensino
    private fun telaprincipal() {
        val telaprincipal = Intent(this, TelaPrincipal::class.java)
        startActivity(telaprincipal)
        // Finishing removes the splash from the back stack.
        finish()
    }

    private fun escolheridioma(){
        val escolher = Intent(this, EscolherIdioma::class.java)
        startActivity(escolher)
        finish()
    }

    private fun abrir(tela: Class<*>){
        startActivity(Intent(this, tela))
        finish()
    }

    // Intro
    private fun carregarintro() {
        Preferencias.TELADEFINIDA(0)
        logoplif = findViewById(R.id.logoempresa)
        animationView = findViewById(R.id.animation_view)
        textologoplif = findViewById(R.id.textologoplif)
        // Drives the Lottie progress from 0 to 1 over the animator's default duration.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { valueAnimator ->
            animationView.progress = valueAnimator.animatedValue as Float
        }
        animator.start()
        textologoplif.typeface = typeface
        val animation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.animationintro)
        logoplif.animation = animation
        Preferencias.frag(0)
        // Incremented once on every splash launch.
        Preferencias.AVALIE(Preferencias.getAVALIE() + 1)
        val diaatual = diatual()
        // The two values are compared as "dd/MM/yyyy" text, so DAYDESAFIO resets once per calendar
        // day.
        if (Preferencias.getDIAHOJE() != diaatual) {
            Preferencias.DAYDESAFIO("")
            Preferencias.DIAHOJE(diaatual)
        }
    }

    fun definirtela(){
        //condicao para abrir tela escolher idioma
        val begin = Preferencias.getBEGUIN()
        // 0 opens the language chooser, 1 the profile, 2 the intro question and 3 the main screen.
        if (begin == 0) { escolheridioma() }
        if (begin == 1) { abrir(CriarPerfil::class.java) }
        if (begin == 2) { abrir(AskIntro::class.java) }
        //condicao é verdadeira para avancar para tela principal
        if (begin == 3) { telaprincipal() }
    }

    // Data atual
    private fun datacompleta(): String? {
        val data = Date()
        val dataFormatada = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())
        val dataAtual = dataFormatada.format(data)
        return dataAtual
    }

    private fun diatual(): String? {
        val data = Date()
        val dataFormatada = SimpleDateFormat("dd/MM/yyyy")
        val dataAtual = dataFormatada.format(data)
        return dataAtual
    }


    private lateinit var consentInformation: ConsentInformation
    private var consentForm: ConsentForm? = null

    /**
     * Requests consent status, then either loads ads or shows the consent form.
     */
    fun consent(){

        //Definindo os parâmetros de divulgação do editor
        val params: ConsentRequestParameters = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        //Solicitando atualizações de informação de consentimento
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // O método de sucesso do callback OnConsentInfoUpdateSuccessListener é chamado pela Mensagem de Consentimento Unificada
                if(consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED){
                    // If consent is not required, ad initialization proceeds immediately.
                    loadatividade()
                }else{
                    // If the form is unavailable, nothing further happens and loadatividade() is
                    // not reached.
                    if(consentInformation.isConsentFormAvailable){
                        loadForm()
                    }
                }
            }
        
        ) {
            // O método de falha do callback OnConsentInfoUpdateFailureListener é chamado pela Mensagem de Consentimento Unificada
            // O erro é ignorado.
        }
    }

    fun loadForm(){

        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                this@SplashActivity.consentForm = consentForm
                // The form is shown only while the status is REQUIRED.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    // O callback OnConsentFormLoadSuccessListener é chamado pela Mensagem de Consentimento Unificada
                    consentForm.show( this, {
                        // O método de conclusão do callback OnConsentFormDismissedListener é chamado pela Mensagem de Consentimento Unificada
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                            // O aplicativo pode começar a alocar requisições de anúncios
                            loadatividade()
                        }
                        // Reloading repeats the form while the status stays REQUIRED. Once it
                        // changes, the reload ends without showing anything.
                        loadForm()

                    }


                    )
                }
            },
            { // O método de falha do callback OnConsentFormLoadFailureListener é chamado pela Mensagem de Consentimento Unificada
                // Retries immediately on every load failure, with no delay or limit.
                loadForm()
            }
        )
    }
}
