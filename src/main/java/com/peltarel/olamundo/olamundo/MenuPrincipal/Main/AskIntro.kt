/*
 * Asks the user, by name, a yes-or-no question and records the answer before the main screen
 * opens. onCreate builds the themed screen, writes the greeting and wires two buttons. Both
 * buttons pass 3 to Preferencias.BEGUIN, open TelaPrincipal and finish; they differ only in the
 * value given to Preferencias.TELADEFINIDA.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class AskIntro : AppCompatActivity() {

    private lateinit var preferencias: Preferencias
    private var typeface: Typeface? = null

    //TEXTOS
    private lateinit var tvask: TextView

    //BOTÕES
    private lateinit var btyes: TextView
    private lateinit var btno: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        //definir tema do app
        val temaapp = Preferencias.getTEMAAPP()
        // The theme is applied before setContentView so the layout is inflated with it.
        setTheme(temaapp)

        //definir interface XML
        setContentView(R.layout.activity_askintro)

        //Fonte
        val temafonte = Preferencias.getTEMAFONTE()
        typeface = ResourcesCompat.getFont(this, temafonte)

        //INICIALIZAR
        tvask = findViewById(R.id.tvask)

        //BOTÕES
        btyes = findViewById(R.id.btyes)
        btno = findViewById(R.id.btno)

//ALTERAR FONTES
        tvask.typeface = typeface
        btyes.typeface = typeface
        btno.typeface = typeface

        // The text comes out as "<gr63>, <name>! <gr64>", with the value from
        // Preferencias.getNOMEUSUARIO placed between the two localized strings.
        tvask.text = "${getString(R.string.gr63)}, ${Preferencias.getNOMEUSUARIO()}! ${getString(R.string.gr64)}"

//BOTÕES

        btyes.setOnClickListener {

            //TELA DEFINIDA 4
            Preferencias.TELADEFINIDA(4)

            // Yes gives TELADEFINIDA 4 and No gives 0, and either way BEGUIN gets 3, the step
            // after CriarPerfil's 2.
            Preferencias.BEGUIN(3)

            val intent = Intent(this, TelaPrincipal::class.java)
            startActivity(intent)
            // finish takes this question off the back stack, so Back from TelaPrincipal does not
            // return here.
            finish()

        }

        btno.setOnClickListener {

            //TELA DEFINIDA 0
            Preferencias.TELADEFINIDA(0)

            Preferencias.BEGUIN(3)

            val intent = Intent(this, TelaPrincipal::class.java)
            startActivity(intent)
            finish()

        }

    }


}
