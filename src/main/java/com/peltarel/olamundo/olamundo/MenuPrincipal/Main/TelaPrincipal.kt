/*
 * Hosts the app's main screen: a toolbar, a navigation drawer, and one fragment container whose
 * content is chosen from the screen number stored in Preferencias.getTELADEFINIDA(). onCreate
 * reads the theme, font, premium flag and speech language from Preferencias. Each settings change
 * made from the drawer (font, theme, language) is written back to Preferencias and followed by a
 * restart through SplashActivity, so the next onCreate applies it. For non-premium users an
 * interstitial ad is loaded at start and reloaded after each show. The Ouvintemain callbacks use
 * mostrarinter to either show that ad or swap the fragment directly. All dialogs share the alerta
 * field, and a TextToSpeech engine created at start speaks text on request until onDestroy shuts
 * it down.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.peltarel.olamundo.olamundo.Desafios.Fragment_desafio
import com.peltarel.olamundo.olamundo.Desafios.Fragment_desafios
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.FragmentDUSU
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.anotacao
import com.peltarel.olamundo.olamundo.Humano.Diario.activity.salvarnotas
import com.peltarel.olamundo.olamundo.Humano.Sentimentos.FragGrafico
import com.peltarel.olamundo.olamundo.MenuPrincipal.SplashActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.BaseActivity
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.CustomTypefaceSpan
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.LocaleManager
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.Premium.RemoveAds
import com.peltarel.olamundo.olamundo.R
import com.peltarel.olamundo.olamundo.Respirar.Motivation
import com.peltarel.olamundo.olamundo.Respirar.Respiracao
import com.peltarel.olamundo.olamundo.Sentimentos.Personalidade
import com.peltarel.olamundo.olamundo.Sounds.Fragment_sound
import com.peltarel.olamundo.olamundo.Sounds.Fragment_sounds

import java.util.Locale

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Implements Ouvintemain, whose overrides near the end of the class (OpenTela, OpenIntertertial,
 * OpenIntertertialNormal, OpenAnimationKonfete, setTitle, mensagemdiretatalk) are the entry points
 * for switching screens, showing ads, playing confetti, setting the title and speaking. It also
 * receives drawer clicks as the NavigationView listener.
 */
class TelaPrincipal : BaseActivity(), Ouvintemain,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * The drawer's menu, filled in NAVIGATION. applyFontNav and the premium title update
     * dereference it with !!, so they must run after NAVIGATION has set it.
     */
    private var m: Menu? = null
    /**
     * Font loaded from the resource id stored in Preferencias. It is applied to the toolbar title,
     * the drawer header, the menu items and the dialog buttons; it is reloaded in setTypeface.
     */
    private var typeface: Typeface? = null
    private var preferencias: Preferencias? = null
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    var teladefinida = 0
    private var tolbartextview: TextView? = null
    private var navsentimentotitulo: TextView? = null
    /**
     * Single slot shared by every dialog (language, credits, rating, font, theme). Each dialog
     * method overwrites it, so dismiss calls always act on the most recently created dialog.
     */
    private var alerta: AlertDialog? = null
    private var alertbaixar: AlertDialog? = null
    private var navicone: ImageView? = null
    private var alertbaixando: AlertDialog? = null
    private var alerta2: AlertDialog? = null
    private var initialLayoutComplete = false
    private var viewKonfetti: KonfettiView? = null

    private var mTTS: TextToSpeech? = null
    /**
     * Holds the loaded interstitial ad, or null when none has loaded or the last load failed.
     * mostrarinter uses null to decide whether to fall back to a direct fragment switch.
     */
    var mInterstitialAd: InterstitialAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencias = Preferencias(this)
        // The theme must be applied before setContentView, because views inflated earlier would
        // not pick up the theme's attributes.
        val TEMA = Preferencias.getTEMAAPP()
        setTheme(TEMA)

        setContentView(R.layout.activity_tela_principal)
        // Starts the ad load early so an ad may be ready by the first mostrarinter call. It does
        // nothing for premium users.
        carregaranuncio()

        val TEMAFONTE = Preferencias.getTEMAFONTE()

        typeface = ResourcesCompat.getFont(this, TEMAFONTE)
        // Must be found before NAVIGATION runs: NAVIGATION ends with setTypeface, which
        // dereferences tolbartextview with !! and would throw if this lookup came later.
        tolbartextview = findViewById<TextView>(R.id.title)


        NAVIGATION()

        TextToSpech()
        // Runs after typeface is loaded, because the rating dialog built by Avalie applies that
        // font to its texts.
        mostraravaliacao()
        viewKonfetti = findViewById<KonfettiView>(R.id.viewKonfetti)
        // The first screen is always Fragment_function, whatever TELADEFINIDA currently holds.
        // Later screens are chosen through fragmentdefinido.
        val fragment: Fragment = Fragment_function()
        loadFragment(fragment)
    }

    /**
     * Replaces whatever is in fragment_container with the given fragment, using slide animations.
     */
    private fun loadFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The four arguments are enter, exit, pop-enter and pop-exit animations. The last two only
        // apply when a back-stack entry is popped, and neither transaction in this class calls
        // addToBackStack.
        transaction.setCustomAnimations(
            R.anim.enter_from_right,  // Animação de entrada
            R.anim.exit_to_left,      // Animação de saída
            R.anim.enter_from_right,  // Animação de entrada ao retornar
            R.anim.exit_to_left       // Animação de saída ao retornar
        )
        transaction.replace(R.id.fragment_container, fragment)

        // commit schedules the replacement asynchronously; the new fragment is attached on a later
        // main-thread pass, not before this method returns.
        transaction.commit()
    }

    /**
     * Same transaction as loadFragment, but the fragment comes from buscarfragment, so the stored
     * TELADEFINIDA value decides the screen. OpenTela and mostrarinter call this after changing or
     * reading preferences.
     */
    internal fun fragmentdefinido() {
        val fragment = buscarfragment()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,  // Animação de entrada
            R.anim.exit_to_left,      // Animação de saída
            R.anim.enter_from_right,  // Animação de entrada ao retornar
            R.anim.exit_to_left       // Animação de saída ao retornar
        )
        transaction.replace(R.id.fragment_container, fragment)

        transaction.commit()
    }

    /**
     * Maps the stored screen number 0–11 to a new fragment instance. For example, 7 gives
     * Fragment_desafio and 10 gives salvarnotas. Any other stored value leaves fragment null, and
     * the !! below then throws a NullPointerException.
     */
    private fun buscarfragment(): Fragment {
        var fragment: Fragment? = null
        if (Preferencias.getTELADEFINIDA() == 0) {
            fragment = Fragment_function()
        } else if (Preferencias.getTELADEFINIDA() == 1) {
            fragment = Respiracao()
        } else if (Preferencias.getTELADEFINIDA() == 2) {
            fragment = Motivation()
        } else if (Preferencias.getTELADEFINIDA() == 3) {
            fragment = Personalidade()
        } else if (Preferencias.getTELADEFINIDA() == 4) {
            fragment = Fragment_sound()
        } else if (Preferencias.getTELADEFINIDA() == 5) {
            fragment = Fragment_sounds()
        } else if (Preferencias.getTELADEFINIDA() == 6) {
            fragment = FragGrafico()
        } else if (Preferencias.getTELADEFINIDA() == 7) {
            fragment = Fragment_desafio()
        } else if (Preferencias.getTELADEFINIDA() == 8) {
            fragment = Fragment_desafios()
        } else if (Preferencias.getTELADEFINIDA() == 9) {
            fragment = anotacao()
        } else if (Preferencias.getTELADEFINIDA() == 10) {
            fragment = salvarnotas()
        } else if (Preferencias.getTELADEFINIDA() == 11) {
            fragment = FragmentDUSU()
        }
        return fragment!!
    }

    /**
     * Loads an interstitial only when PREMIUM is 0. On success it stores the ad in mInterstitialAd
     * and attaches a full-screen callback built with this activity. On failure it clears the field
     * so later calls take the no-ad path.
     */
    private fun carregaranuncio() {
        if (Preferencias.getPREMIUM() == 0) {
            val adRequest = AdRequest.Builder().build()

                InterstitialAd.load(this, getString(R.string.INTER), adRequest, object :
                    InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        mInterstitialAd!!.setFullScreenContentCallback(
                            CarregarAnuncioFullScreenCallback(
                                this@TelaPrincipal
                            )
                        )
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                    }
                })

        }
    }

    /**
     * Loads the next interstitial after one has been shown. It differs from carregaranuncio only
     * in the callback class attached and in having no premium check. Its one caller, mostrarinter,
     * has already checked PREMIUM.
     */
    private fun restartinter() {
        val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(this, getString(R.string.INTER), adRequest, object :
                InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd!!.setFullScreenContentCallback(
                        RestartinterFullScreenCallback(
                            this@TelaPrincipal
                        )
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })

    }

    /**
     * Decision table. If not premium and an ad is loaded, the ad is shown and a new load starts.
     * If there is no ad, or the user is premium, the fragment is swapped only when getFRAGMENT()
     * is 0. Example: premium user with FRAGMENT 1 results in nothing happening here. This method
     * itself never swaps the fragment in the branch that shows the ad.
     */
    private fun mostrarinter() {
        if (Preferencias.getPREMIUM() == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this)
                // The reload starts right after show. mInterstitialAd keeps referring to the shown
                // ad until the new load's callback replaces it or clears it.
                restartinter()
            } else if (Preferencias.getFRAGMENT() == 0) {
                fragmentdefinido()
            }
        } else if (Preferencias.getFRAGMENT() == 0) {
            fragmentdefinido()
        }
    }
    /**
     * Returns an anchored adaptive banner size for the current orientation, sized to the screen
     * width in dp. Pixels are converted to dp by dividing by density. Example: 1080 px at density
     * 2.75 gives 392.7, which toInt truncates to 392 dp.
     */
    fun getBannerAdSize(context: Context): AdSize {
        val screenWidth =   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getScreenWidth(this)
        } else {
            val display = (context.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            outMetrics.widthPixels
        }

        // Calcule o tamanho do banner baseado na largura da tela
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (screenWidth / context.resources.displayMetrics.density).toInt())
    }
    /**
     * Returns the usable window width in pixels. On API 30+ it subtracts the left and right
     * system-bar insets from the window bounds. Example: bounds 2340 with a 132 px bar on the
     * right gives 2208. Older versions return DisplayMetrics.widthPixels unchanged.
     */
    fun getScreenWidth(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 (API 30) ou superior
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // Para versões menores que Android 11
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }
    /**
     * Sets up the toolbar, drawer, header views and menu, then applies the font. It must run after
     * tolbartextview is found and before any code that uses m, navigationView or drawerLayout.
     */
    private fun NAVIGATION() {
        val tolbar = findViewById<Toolbar>(R.id.tolbar)
        setSupportActionBar(tolbar)

        val actionBar = supportActionBar
        // The action bar's own title is blanked because titles are shown in tolbartextview, which
        // setTitle writes to.
        actionBar!!.title = ""
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        navigationView = findViewById<NavigationView>(R.id.nav_view)
        // The first (index 0) header view holds the sentiment title and icon.
        val headerView = navigationView!!.getHeaderView(0)
        navsentimentotitulo = headerView.findViewById<TextView>(R.id.navsentimentotitulo)
        navicone = headerView.findViewById<ImageView>(R.id.navicone)
        m = navigationView!!.menu
        // Keeps the drawer drawn above its sibling views in the layout.
        navigationView!!.bringToFront()

        // The two zeros are the string resources for the open and close accessibility
        // descriptions. syncState then matches the toolbar icon to the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, tolbar, 0, 0
        )
        drawerLayout!!.addDrawerListener(toggle)
        toggle.syncState()
        navigationView!!.setNavigationItemSelectedListener(this)

        // The premium item is marked checked. Its title shows gr9 when PREMIUM is 1 and gr8
        // otherwise, so the same entry reads differently for paying users.
        navigationView!!.setCheckedItem(R.id.nav_premium)
        val menuItem = m!!.findItem(R.id.nav_premium)
        if (Preferencias.getPREMIUM() == 1) {
            menuItem.title = getString(R.string.gr9)
        } else {
            menuItem.title = getString(R.string.gr8)
        }

        // Called last because setTypeface dereferences navsentimentotitulo and m, which are only
        // assigned above.
        setTypeface()
    }

    /**
     * Applies typeface to every top-level drawer item and to each item of a non-empty submenu.
     * Only one level of nesting is visited; deeper submenus are not reached.
     */
    private fun applyFontNav() {
        for (i in 0 until m!!.size()) {
            // Get an item and its submenu
            val item: MenuItem = m!!.getItem(i)
            val submenu: SubMenu? = item.subMenu
            if (submenu != null && submenu.size() > 0) {
                for (j in 0 until submenu.size()) {
                    val submenuItem: MenuItem = submenu.getItem(j)
                    applyFontToMenuItem(submenuItem)
                }
            }
            applyFontToMenuItem(item)
        }
    }

    /**
     * Wraps the whole title in a CustomTypefaceSpan from index 0 to its length. For example, a
     * 7-character title gets a span over 0..7. Inclusive-inclusive flags extend the span to text
     * inserted at either end.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        val mNewTitle = SpannableString(mi.title)
        mNewTitle.setSpan(
            CustomTypefaceSpan("", typeface),
            0,
            mNewTitle.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mi.title = mNewTitle
    }

    /**
     * Dispatches drawer clicks. Help, and premium for non-premium users, open a new activity and
     * finish this one. The other items open dialogs, external apps or the store, while this
     * activity stays.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_creditos-> creditos()
            R.id.nav_feedback -> sendEmail()
            R.id.nav_fonte -> fonte()
            R.id.nav_help -> {val principal = Intent(this, Sobre::class.java)
                startActivity(principal)
                finish()}
            R.id.nav_idioma -> idioma()
            R.id.nav_instagram -> instagram()
            R.id.nav_premium -> if (Preferencias.getPREMIUM() == 1) {
                Toast.makeText(this, resources.getString(R.string.gr9), Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(this@TelaPrincipal, RemoveAds::class.java)
                startActivity(intent)
                finish()
            }
            R.id.nav_rate -> rateMe()
            R.id.nav_share -> share()
            R.id.nav_tema -> tema()
            R.id.nav_twitter -> twitter()
        }
        // The drawer is looked up again before closing, though NAVIGATION already stored it.
        // Returning true marks the item as selected.
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout!!.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the toolbar menu that holds the close button handled by onOptionsItemSelected.
        menuInflater.inflate(R.menu.menuclose, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; everything else, including the home button, goes to
        // the default handling.
        return if (item.itemId == R.id.close) {
            close()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Steps back from the current screen by rewriting TELADEFINIDA and reloading. 4 goes to 5, 9
     * or 10 go to 11, 7 goes to 8, any other nonzero value goes to 0, and 0 closes the activity.
     * Example: on screen 10, close opens 11; on 11 it opens 0; on 0 it finishes.
     */
    private fun close() {
        if (Preferencias.getTELADEFINIDA() == 4) {
            Preferencias.TELADEFINIDA(5)
            OpenTela()
        } else if (Preferencias.getTELADEFINIDA() == 10 || Preferencias.getTELADEFINIDA() == 9) {
            Preferencias.TELADEFINIDA(11)
            OpenTela()
        } else if (Preferencias.getTELADEFINIDA() == 7) {
            Preferencias.TELADEFINIDA(8)
            OpenTela()
        } else if (Preferencias.getTELADEFINIDA() != 0) {
            Preferencias.TELADEFINIDA(0)
            OpenTela()
        } else {
            finish()
        }
    }


    /**
     * Builds a plain-text send intent with a fixed recipient, subject and body, shown in a chooser
     * with an empty title.
     */
    private fun sendEmail() {
        val `is` = Intent(Intent.ACTION_SEND)
        `is`.type = "text/plain"
        `is`.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        `is`.putExtra(Intent.EXTRA_SUBJECT, "subject")
        `is`.putExtra(Intent.EXTRA_TEXT, "mail body")
        startActivity(Intent.createChooser(`is`, ""))
    }

    /**
     * Persists the language, applies it through LocaleManager, and restarts via SplashActivity.
     * Finishing this activity ensures the new locale is used when the screen is created again. The
     * mContext argument is not read.
     */
    private fun setNewLocale(mContext: AppCompatActivity, language: String) {
        Preferencias.IDIOMA(language)
        LocaleManager.setNewLocale(this, language)
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }


    /**
     * Shows a 17-option language dialog, with every label in the current font. Each option stores
     * a speech language tag with IDIOMATALK and an interface language with setNewLocale.
     * TextToSpech later passes the stored tag to Locale.forLanguageTag.
     */
    private fun idioma() {
        val inflater = layoutInflater
        val dialoglayout = inflater.inflate(R.layout.listidioma, null)
        val textView1 = dialoglayout.findViewById<TextView>(R.id.botao1)
        val textView2 = dialoglayout.findViewById<TextView>(R.id.botao2)
        val textView3 = dialoglayout.findViewById<TextView>(R.id.botao3)
        val textView4 = dialoglayout.findViewById<TextView>(R.id.botao4)
        val textView5 = dialoglayout.findViewById<TextView>(R.id.botao5)
        val textView6 = dialoglayout.findViewById<TextView>(R.id.botao6)
        val textView7 = dialoglayout.findViewById<TextView>(R.id.botao7)
        val textView8 = dialoglayout.findViewById<TextView>(R.id.botao8)
        val textView9 = dialoglayout.findViewById<TextView>(R.id.botao9)
        val textView10 = dialoglayout.findViewById<TextView>(R.id.botao10)
        val textView11 = dialoglayout.findViewById<TextView>(R.id.botao11)
        val textView12 = dialoglayout.findViewById<TextView>(R.id.botao12)
        val textView13 = dialoglayout.findViewById<TextView>(R.id.botao13)
        val textView14 = dialoglayout.findViewById<TextView>(R.id.botao14)
        val textView15 = dialoglayout.findViewById<TextView>(R.id.botao15)
        val textView16 = dialoglayout.findViewById<TextView>(R.id.botao16)
        val textView17 = dialoglayout.findViewById<TextView>(R.id.botao17)

        val Font = typeface
        textView1.setTypeface(Font)
        textView2.setTypeface(Font)
        textView3.setTypeface(Font)
        textView4.setTypeface(Font)
        textView5.setTypeface(Font)
        textView6.setTypeface(Font)
        textView7.setTypeface(Font)
        textView8.setTypeface(Font)
        textView9.setTypeface(Font)
        textView10.setTypeface(Font)
        textView11.setTypeface(Font)
        textView12.setTypeface(Font)
        textView13.setTypeface(Font)
        textView14.setTypeface(Font)
        textView15.setTypeface(Font)
        textView16.setTypeface(Font)
        textView17.setTypeface(Font)

        dialoglayout.findViewById<View>(R.id.botao1).setOnClickListener {
            Preferencias.IDIOMATALK("en")
            setNewLocale(this, "en")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao2).setOnClickListener {
            // This is the only option whose speech tag differs from its interface code ("pt-rBR"
            // versus "pt"); all the others pass the same string to both.
            Preferencias.IDIOMATALK("pt-rBR")
            setNewLocale(this, "pt")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao3).setOnClickListener {
            Preferencias.IDIOMATALK("es")
            setNewLocale(this, "es")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao4).setOnClickListener {
            Preferencias.IDIOMATALK("fr")
            setNewLocale(this, "fr")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao5).setOnClickListener {
            Preferencias.IDIOMATALK("DE")
            setNewLocale(this, "DE")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao6).setOnClickListener {
            Preferencias.IDIOMATALK("it")
            setNewLocale(this, "it")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao7).setOnClickListener {
            Preferencias.IDIOMATALK("in")
            setNewLocale(this, "in")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao8).setOnClickListener {
            Preferencias.IDIOMATALK("ja")
            setNewLocale(this, "ja")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao9).setOnClickListener {
            Preferencias.IDIOMATALK("ko")
            setNewLocale(this, "ko")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao10).setOnClickListener {
            Preferencias.IDIOMATALK("hi")
            setNewLocale(this, "hi")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao11).setOnClickListener {
            Preferencias.IDIOMATALK("bn")
            setNewLocale(this, "bn")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao12).setOnClickListener {
            Preferencias.IDIOMATALK("ar")
            setNewLocale(this, "ar")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao13).setOnClickListener {
            Preferencias.IDIOMATALK("fa")
            setNewLocale(this, "fa")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao14).setOnClickListener {
            Preferencias.IDIOMATALK("tr")
            setNewLocale(this, "tr")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao15).setOnClickListener {
            Preferencias.IDIOMATALK("ru")
            setNewLocale(this, "ru")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao16).setOnClickListener {
            Preferencias.IDIOMATALK("th")
            setNewLocale(this, "th")
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao17).setOnClickListener {
            Preferencias.IDIOMATALK("vi")
            setNewLocale(this, "vi")
            alerta!!.dismiss()
        }
        // The listeners above were attached before alerta is assigned here. That works because
        // each lambda reads the alerta field when clicked, not when created.
        val builder = AlertDialog.Builder(this)
        builder.setView(dialoglayout)
        alerta = builder.create()
        // Clears the default dialog window background so only the inflated layout is drawn.
        alerta!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alerta!!.show()
    }


    /**
     * Opens a fixed profile page with ACTION_VIEW, leaving the choice of handling app to the
     * system.
     */
    private fun instagram() {
        val Uri = Uri.parse("https://www.instagram.com/example.profile/")
        val gotoinsta = Intent(Intent.ACTION_VIEW, Uri)
        startActivity(gotoinsta)
    }

    private fun twitter() {
        val Uri = Uri.parse("https://twitter.com/exampleprofile")
        val gotoinsta = Intent(Intent.ACTION_VIEW, Uri)
        startActivity(gotoinsta)
    }

    /**
     * Sends the store link as plain text directly to startActivity, without a chooser.
     */
    private fun share() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=com.example.app"
        )
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent)
    }


    /**
     * Shows the credits layout in a dialog with no buttons of its own; it closes through the
     * dialog's default cancel behaviour.
     */
    private fun creditos() {
        val inflater = layoutInflater
        val dialoglayout = inflater.inflate(R.layout.creditos, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialoglayout)
        alerta = builder.create()
        alerta!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alerta!!.show()
    }

    /**
     * Restarts the app through SplashActivity so a new TelaPrincipal reads the updated theme or
     * font in onCreate.
     */
    private fun reflesh() {
        startActivity(Intent(this@TelaPrincipal, SplashActivity::class.java))
        finish()
    }

    /**
     * Reloads typeface from the stored font id, then applies it to the toolbar title, the drawer
     * header title and the menu. Both TextViews must already be found.
     */
    private fun setTypeface() {
        val TEMAFONTE = Preferencias.getTEMAFONTE()
        typeface = ResourcesCompat.getFont(this, TEMAFONTE)
        tolbartextview!!.typeface = typeface
        navsentimentotitulo!!.typeface = typeface
        applyFontNav()
    }

    /**
     * The rating dialog appears only when the counter read by getAVALIE() equals 3. The counter is
     * reset to 0 right after the dialog is shown, whatever the user answers.
     */
    private fun mostraravaliacao() {
        if (Preferencias.getAVALIE() == 3) {
            Avalie()
            Preferencias.AVALIE(0)
        }
    }

    /**
     * Builds the rating prompt. "Yes" stores 4 and opens the store page; "no" only dismisses the
     * dialog.
     */
    private fun Avalie() {
        val inflater = layoutInflater
        val dialoglayout = inflater.inflate(R.layout.caixaavaliacao, null)
        val textView1 = dialoglayout.findViewById<TextView>(R.id.textotitulo)
        val textView2 = dialoglayout.findViewById<TextView>(R.id.textosubtitulo)
        val textView3 = dialoglayout.findViewById<TextView>(R.id.sim)
        val textView4 = dialoglayout.findViewById<TextView>(R.id.nao)

        val Font = typeface
        textView1.setTypeface(Font)
        textView2.setTypeface(Font)
        textView3.setTypeface(Font)
        textView4.setTypeface(Font)
        dialoglayout.findViewById<View>(R.id.sim).setOnClickListener {
            // Storing 4 moves the counter off the value 3 that triggers the prompt.
            Preferencias.AVALIE(4)
            rateMe()
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.nao).setOnClickListener { alerta!!.dismiss() }
        val builder = AlertDialog.Builder(this)
        builder.setView(dialoglayout)
        alerta = builder.create()
        alerta!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alerta!!.show()
    }

    /**
     * Tries the store app's URI scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the web page for this app's own package name is opened
     * instead.
     */
    fun rateMe() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }

    /**
     * Font picker with ten options (buttons 1, 2, 4, 5, 6, 7, 10, 11, 12, 13). Each option stores
     * its font resource and restarts the app.
     */
    private fun fonte() {
        val inflater = layoutInflater
        val dialoglayout = inflater.inflate(R.layout.listfont, null)
        dialoglayout.findViewById<View>(R.id.botao1).setOnClickListener {
            definirfonte(R.font.font1)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao2).setOnClickListener {
            definirfonte(R.font.font2)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao4).setOnClickListener {
            definirfonte(R.font.font4)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao5).setOnClickListener {
            definirfonte(R.font.font5)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao6).setOnClickListener {
            definirfonte(R.font.font6)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao7).setOnClickListener {
            definirfonte(R.font.font7)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao10).setOnClickListener {
            definirfonte(R.font.font10)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao11).setOnClickListener {
            definirfonte(R.font.font11)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao12).setOnClickListener {
            definirfonte(R.font.font12)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao13).setOnClickListener {
            definirfonte(R.font.font13)
            alerta!!.dismiss()
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialoglayout)
        alerta = builder.create()
        alerta!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alerta!!.show()
    }

    /**
     * Theme picker with sixteen options, one per AppTheme style. Each option stores the style and
     * restarts the app.
     */
    private fun tema() {
        val inflater = layoutInflater
        val dialoglayout = inflater.inflate(R.layout.listcolor, null)
        dialoglayout.findViewById<View>(R.id.botao1).setOnClickListener {
            definirtema(R.style.AppTheme1)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao2).setOnClickListener {
            definirtema(R.style.AppTheme_2)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao3).setOnClickListener {
            definirtema(R.style.AppTheme_3)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao4).setOnClickListener {
            definirtema(R.style.AppTheme_4)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao5).setOnClickListener {
            definirtema(R.style.AppTheme_5)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao6).setOnClickListener {
            definirtema(R.style.AppTheme_6)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao7).setOnClickListener {
            definirtema(R.style.AppTheme_7)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao8).setOnClickListener {
            definirtema(R.style.AppTheme_8)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao9).setOnClickListener {
            definirtema(R.style.AppTheme_9)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao10).setOnClickListener {
            definirtema(R.style.AppTheme_10)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao11).setOnClickListener {
            definirtema(R.style.AppTheme_11)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao12).setOnClickListener {
            definirtema(R.style.AppTheme_12)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao13).setOnClickListener {
            definirtema(R.style.AppTheme_13)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao14).setOnClickListener {
            definirtema(R.style.AppTheme_14)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao15).setOnClickListener {
            definirtema(R.style.AppTheme_15)
            alerta!!.dismiss()
        }
        dialoglayout.findViewById<View>(R.id.botao16).setOnClickListener {
            definirtema(R.style.AppTheme_16)
            alerta!!.dismiss()
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialoglayout)
        alerta = builder.create()
        alerta!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alerta!!.show()
    }

    /**
     * Stores the font resource id; after the restart, onCreate and setTypeface read it back.
     */
    private fun definirfonte(x: Int) {
        Preferencias.APPFONTE(x)
        reflesh()
    }

    /**
     * Stores the style id; after the restart, onCreate applies it with setTheme before inflating
     * the layout.
     */
    private fun definirtema(x: Int) {
        Preferencias.APPTEMA(x)
        reflesh()
    }


    /**
     * Creates the speech engine and, once it reports its status, sets the stored language. An
     * utterance listener is attached only when initialization did not fail. A toast is shown for a
     * missing or unsupported language, or for an init error.
     */
    private fun TextToSpech() { //INICIANDO TEXTO PARA VOZ
        val x = Preferencias.getIDIOMATALK()
        // Built on the application context rather than the activity, and kept in mTTS until
        // onDestroy shuts it down.
        mTTS = TextToSpeech(this.applicationContext) { status ->
            val result = mTTS!!.setLanguage(Locale.forLanguageTag(x))
            // A missing language is reported whether or not the engine started.
            if (status != TextToSpeech.ERROR) {
                mTTS!!.setOnUtteranceProgressListener(TextToSpechProgressListener())
            }
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this@TelaPrincipal, "not suport voice", Toast.LENGTH_LONG).show()
            } else if (status == TextToSpeech.ERROR) {
                Toast.makeText(this@TelaPrincipal, "voice error", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still queued or playing before this text starts. mTTS must have
     * been created, which onCreate guarantees before any caller runs.
     */
    private fun Speak(texto: String) {
        mTTS!!.speak(texto, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun setarresposta(mensagemZoe: String) {
        // Speaks after a 500 ms delay on the main looper. The posted runnable is not cancelled if
        // the activity ends first.
        Handler(Looper.getMainLooper()).postDelayed({ Speak(mensagemZoe) }, 500)
    }

    /**
     * Writes 0 through Preferencias.frag before mostrarinter, whose no-ad branch swaps the
     * fragment only when getFRAGMENT() is 0.
     */
    override fun OpenIntertertial() {
        Preferencias.frag(0)
        mostrarinter()
    }

    /**
     * Clears the same preference and switches straight to the stored screen, with no ad check.
     */
    override fun OpenTela() {
        Preferencias.frag(0)
        fragmentdefinido()
    }

    /**
     * Writes 1 before mostrarinter, so when no ad is shown the fragment is left as is.
     */
    override fun OpenIntertertialNormal() {
        Preferencias.frag(1)
        mostrarinter()
    }

    /**
     * Bursts confetti from just above the view. Particles spawn at x from -50 to width+50 (for a
     * 1080 px view, -50 to 1130) at y -50, in any direction from 0 to 359 degrees. streamFor emits
     * 300 particles per second for 1500 ms, and each particle lives 1500 ms with fade-out.
     */
    override fun OpenAnimationKonfete() {
        if (viewKonfetti != null) {
            val system = viewKonfetti!!.build()
            if (system != null) {
                system
                    .addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(1500L)
                    .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(
                -50f,
                (viewKonfetti?.width ?: 0) + 50f,
                -50f,
                -50f
            )
                .streamFor(300, 1500L)
            }
        }
    }

    /**
     * Writes to the custom toolbar TextView, since NAVIGATION blanked the action bar's own title.
     */
    override fun setTitle(x: String) {
        tolbartextview!!.text = x
    }

    /**
     * Speaks immediately, unlike setarresposta, which delays by 500 ms.
     */
    override fun mensagemdiretatalk(x: String) {
        Speak(x)
    }


    /**
     * Back closes an open drawer first; otherwise it finishes the activity directly, without the
     * screen stepping done by close().
     */
    public override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    /**
     * Releases the speech engine before the activity is destroyed; the safe call skips this if the
     * engine was never created.
     */
    public override fun onDestroy() {
        mTTS?.shutdown()
        super.onDestroy()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onPause() {
        super.onPause()
    }

}
