package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

/** The reloaded interstitial changes the screen the same way as the first one. */
class RestartinterFullScreenCallback(principal: TelaPrincipal) : CarregarAnuncioFullScreenCallback(principal)
