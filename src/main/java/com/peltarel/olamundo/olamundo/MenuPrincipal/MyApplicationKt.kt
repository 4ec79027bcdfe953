@file:JvmName("MyApplicationKt")

package com.peltarel.olamundo.olamundo.MenuPrincipal

/**
 * Tag used by Log.d calls in AppOpenAdManager.
 */
internal const val LOG_TAG = "AppOpenAdManager"

// muda este valor para o ID da unidade do seu aplicativo.
internal const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
