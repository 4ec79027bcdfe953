/*
 * Callbacks a host activity implements so its fragments can pass navigation, titles and messages
 * back to it.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

interface Ouvintemain {
    fun OpenIntertertialNormal()
    fun OpenIntertertial()
    fun OpenAnimationKonfete()
    fun OpenTela()
    fun setTitle(title: String)
    fun mensagemdiretatalk(mensagem : String)
}
