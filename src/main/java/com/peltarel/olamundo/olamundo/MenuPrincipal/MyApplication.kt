package com.peltarel.olamundo.olamundo.MenuPrincipal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.LocaleManager
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias

import java.util.Date

/**
 * Tag used by Log.d calls in AppOpenAdManager.
 */
internal const val LOG_TAG = "AppOpenAdManager"

// muda este valor para o ID da unidade do seu aplicativo.
internal const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

/** Application class that initializes, loads and show ads when activities change states. */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned only when premium is exactly 0 in onCreate; otherwise it stays uninitialized.
     */
    private lateinit var lifecycleObserver: DefaultLifecycleObserver
    /**
     * Initialized only when premium is exactly 0. Every access outside onCreate must sit behind
     * the same premium check, or lateinit throws.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager
    private lateinit var preferencias: Preferencias
    /**
     * The last activity the app started, used as the host for the ad when the process returns to
     * the foreground.
     */
    private var currentActivity: Activity? = null

    /** Inner class that loads and shows app open ads. */
    private inner class AppOpenAdManager {

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private var loadTime: Long = 0

        /** Keeps track of if an ad is loading to prevent duplicate ad requests. */
        private var isLoadingAd = false

        /** Keep track of if an ad is currently showing. */
        var isShowingAd = false
        var appOpenAd: AppOpenAd? = null

        /** Request a new ad if one isn't already loaded. */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                AD_UNIT_ID,
                request,
                AppOpenAdLoadCallback()
            )
        }

        /** Utility method to check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // For example, an ad loaded 5 hours ago gives 18,000,000 ms, which is not below 4 ×
            // 3,600,000 = 14,400,000, so the ad is treated as expired.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if an ad exists and was loaded less than 4 hours ago. */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /** Check if ad exists and can be shown. */
        fun showAdIfAvailable(activity:Activity) {
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {}
                }
            )
        }

        /** Check if ad exists and can be shown, or load ad if it can not be shown. */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return
            }

            // Premium users (1) never see the ad. Null or any other value falls through to the
            // checks below.
            val premium = Preferencias.getPREMIUM()
            if (premium != null) { if (premium == 1) return }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The listener runs before loading starts, so the caller can continue at once
                // instead of waiting for a load that may take a while.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            Log.d(LOG_TAG, "Will show ad.")
            // The callback is attached before show() so that dismissal or failure reliably clears
            // the ad and releases the caller.
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Clearing the ad means the next call finds nothing available and requests a
                    // new one.
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        onShowAdCompleteListener.onShowAdComplete()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener.onShowAdComplete()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                }
            // The flag is set before show(), so an onStart that fires while the ad is open returns
            // early instead of showing it twice.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }

        /** Inner class which implements app open ad loading events. */
        private inner class AppOpenAdLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                appOpenAd = ad
                isLoadingAd = false
                // Restarts the 4-hour validity window for each newly loaded ad.
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed request ends the load, so a later call may ask again.
                isLoadingAd = false
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        preferencias = Preferencias(this)
        // Registered before the premium check, so callbacks run for every user; onActivityStarted
        // repeats the check itself.
        registerActivityLifecycleCallbacks(this)

        val premium = Preferencias.getPREMIUM()
        // Only premium exactly 0 gets ads. Null or any other value returns before the SDK, the
        // observer and the manager are set up.
        if (premium == null || premium != 0) return

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        lifecycleObserver = object : DefaultLifecycleObserver {
            // Fires when the whole process comes to the foreground, not on each activity switch.
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

                // mostra o anuncio se estiver disponivel
                val activity = currentActivity
                if (activity != null) {
                    appOpenAdManager.showAdIfAvailable(activity)
                }
            }
        }
        // delega a class ao processo de lifecicle do app
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // The observer reads this only inside onStart, so it must be assigned before the process
        // reaches STARTED.
        appOpenAdManager = AppOpenAdManager()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        val premium = Preferencias.getPREMIUM()
        if (premium == null || premium != 0) return
        // While an ad is showing, its own activity starts. Skipping it keeps currentActivity
        // pointing at an app screen.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener) {
        val premium = Preferencias.getPREMIUM()
        // Same guard as onCreate. Without it, appOpenAdManager may be uninitialized here.
        if (premium == null || premium != 0) return
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    override fun attachBaseContext(base: Context) {
        // The locale is applied to the base context before any resources are resolved.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //atualizar / se o telefone e definido para outro idioma
        LocaleManager.setLocale(this)
    }
}
