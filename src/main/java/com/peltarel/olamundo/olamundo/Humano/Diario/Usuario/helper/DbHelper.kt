/*
 * Opens the SQLite database DB_TAREFAS at schema version 1 and, when the database is first
 * created, builds the tarefas table that holds the stored rows.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(context: Context?) : SQLiteOpenHelper(context, NOME_DB, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS keeps this statement harmless if a tarefas table is already present. id is
        // filled in by AUTOINCREMENT, so inserts can leave it out.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABELA_TAREFAS " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, titulo TEXT, subtitulo TEXT);"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val VERSION = 1
        const val NOME_DB = "DB_TAREFAS"
        const val TABELA_TAREFAS = "tarefas"
    }
}
