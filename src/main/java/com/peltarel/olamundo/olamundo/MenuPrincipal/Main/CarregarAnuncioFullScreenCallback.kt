package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias

/**
 * mostrarinter leaves the screen change to the ad: once it closes or fails to show, FRAGMENT 0
 * opens the stored screen.
 */
open class CarregarAnuncioFullScreenCallback(private val principal: TelaPrincipal) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (Preferencias.getFRAGMENT() == 0) principal.fragmentdefinido()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (Preferencias.getFRAGMENT() == 0) principal.fragmentdefinido()
    }
}
