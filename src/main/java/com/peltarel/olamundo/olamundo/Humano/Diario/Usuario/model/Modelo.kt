/*
 * Plain mutable entry. id stays null until it is set, and titulo starts as an empty string.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model

class Modelo {
    var id: Long? = null
    var titulo: String = ""
    var subTitulo: String? = null
}
