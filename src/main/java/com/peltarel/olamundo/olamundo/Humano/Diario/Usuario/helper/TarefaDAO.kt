/*
 * Saves, edits, removes and reads Modelo entries in the DbHelper.TABELA_TAREFAS SQLite table
 * through the columns id, titulo and subtitulo. Writes go through one handle and queries through
 * the other, both opened in init from a DbHelper cached in the private companion. Each write logs
 * and returns false when its call throws, and true otherwise. Queries walk every row, highest id
 * first, and return either Modelo objects or text built from the columns.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo

/**
 * Both the write and read handles come from one DbHelper, which every DAO of the app shares.
 */
class TarefaDAO(context: Context?) : ITarefaDAO {
    private val escreve:SQLiteDatabase
    private val le:SQLiteDatabase
    override fun salvar(tarefa: Modelo?): Boolean {
        val cv = ContentValues()
        // A null tarefa fails at this !! before the try, so it throws instead of returning false;
        // no id is put, so the row id is left to the table.
        cv.put("titulo",tarefa!!.titulo)
        cv.put("subtitulo",tarefa.subTitulo)
        try {
            escreve.insert(DbHelper.TABELA_TAREFAS,null,cv)
            Log.i("INFO","Tarefa salva com sucesso!")
        }catch (e: Exception){
            Log.e("INFO","Erro ao salvar tarefa "+e.message)
            return false
        }
        return true
    }

    override fun atualizar(tarefa: Modelo?): Boolean {
        val cv = ContentValues()
        cv.put("titulo",tarefa!!.titulo)
        cv.put("subtitulo",tarefa.subTitulo)
        try {
            // The row is matched by its id as a string argument, e.g. id 7 gives "id=?" with
            // ["7"]; when no row matches, update changes nothing and true is still returned.
            val args = arrayOf(tarefa.id.toString())
            escreve.update(DbHelper.TABELA_TAREFAS,cv,"id=?",args)
            Log.i("INFO","Tarefa atualizada com sucesso!")
        }catch (e: Exception){
            Log.e("INFO","Erro ao atualizada tarefa "+e.message)
            return false
        }
        return true
    }

    override fun deletar(tarefa: Modelo?): Boolean {
        try {
            // Here the !! sits inside the try, so a null tarefa is caught, logged and returns
            // false.
            val args = arrayOf(tarefa!!.id.toString())
            escreve.delete(DbHelper.TABELA_TAREFAS,"id=?",args)
            Log.i("INFO","Tarefa removida com sucesso!")
        }catch (e: Exception){
            Log.e("INFO","Erro ao remover tarefa "+e.message)
            return false
        }
        return true
    }

    override fun total(): Int? {
        val sql = "SELECT * FROM ${DbHelper.TABELA_TAREFAS}"
        val cursor = le.rawQuery(sql,null)
        // Rows are counted by selecting all of them and reading the cursor count; use closes the
        // cursor even if count throws.
        return cursor.use { it.count }
    }

    override fun listar(): List<Modelo> {
        val lista: MutableList<Modelo> = ArrayList()
        // Highest id first, so index 0 holds the highest id; list positions used by callers refer
        // to this order.
        val sql = "SELECT * FROM ${DbHelper.TABELA_TAREFAS} ORDER BY id DESC; "
        val cursor = le.rawQuery(sql,null)
        while (cursor.moveToNext()){
            var item = Modelo()
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            val tital = cursor.getString(cursor.getColumnIndexOrThrow("titulo"))
            val subtital = cursor.getString(cursor.getColumnIndexOrThrow("subtitulo"))
            item.id = id
            item.titulo = tital
            item.subTitulo = subtital
            lista.add(item)
        }
        cursor.close()
        return lista
    }

    override fun listYouexport(): String {
        val lista: MutableList<String> = ArrayList()
        val sql = "SELECT * FROM ${DbHelper.TABELA_TAREFAS} ORDER BY id DESC; "
        val cursor = le.rawQuery(sql,null)
        while (cursor.moveToNext()){
            val tital = cursor.getString(cursor.getColumnIndexOrThrow("titulo"))
            val subtital = cursor.getString(cursor.getColumnIndexOrThrow("subtitulo"))
            // Each row becomes its title, its subtitle and a dashed line, each ending in a
            // newline.
            val item = "$tital\n$subtital\n-------------------------------------------\n"
            lista.add(item)
        }
        cursor.close()
        var retorno = ""
        // Each entry is prefixed with a newline, so rows A/x and B/y give
        // "\nA\nx\n---\n\nB\ny\n---\n" (dashes shortened); no rows give an empty string.
        for (i in lista){
            retorno = "$retorno\n$i"
        }
        return retorno
    }

    override fun totalpalavras(): String {
        val lista: MutableList<String> = ArrayList()
        val sql = "SELECT * FROM ${DbHelper.TABELA_TAREFAS} ORDER BY id DESC; "
        val cursor = le.rawQuery(sql,null)
        while (cursor.moveToNext()){
            val subtital = cursor.getString(cursor.getColumnIndexOrThrow("subtitulo"))
            lista.add(subtital)
        }
        cursor.close()
        var retorno = ""
        // Subtitles are joined with no separator, so "ab" and "cd" give "abcd".
        for (i in lista){
            retorno = retorno+i

        }
        return retorno
    }

    init {
        val app = context?.applicationContext
        // Compared by identity: a new DbHelper is made on first use or when a different
        // application context arrives, otherwise every TarefaDAO reuses the cached one; a null
        // context stores null as the owner.
        if (aberto == null || dono !== app) {
            aberto = DbHelper(app)
            dono = app
        }
        val db = aberto!!
        escreve = db.writableDatabase
        le = db.readableDatabase
    }

    /**
     * Private to this class, so the cached helper is shared only among TarefaDAO instances.
     */
    private companion object {
        var aberto: DbHelper? = null
        var dono: Context? = null
    }
}
