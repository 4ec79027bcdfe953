/*
 * Storage contract for Modelo entries. salvar, atualizar and deletar take a nullable Modelo and
 * return success, while total, listar, listYouexport and totalpalavras read the stored data back.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper

import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo

interface ITarefaDAO {
    fun salvar(tarefa: Modelo?): Boolean
    fun atualizar(tarefa: Modelo?): Boolean
    fun deletar(tarefa: Modelo?): Boolean
    fun total(): Int?
    fun listar(): List<Modelo>
    fun listYouexport(): String
    fun totalpalavras(): String
}
