/*
 * Collects the user's name and moves on to AskIntro. onCreate applies the stored theme and font,
 * and the definir image then acts as the confirm button. An empty field only shows a toast, while
 * any other text is passed to Preferencias.NOMEUSUARIO, with BEGUIN set to 2, before AskIntro
 * opens and this screen closes.
 */
package com.peltarel.olamundo.olamundo.MenuPrincipal.Main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class CriarPerfil : AppCompatActivity() {

    private lateinit var preferencias: Preferencias
    private var typeface: Typeface? = null

    private lateinit var editnome: EditText
    private lateinit var definir: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferencias = Preferencias(this)

        //definir tema do app
        val temaapp = Preferencias.getTEMAAPP()
        setTheme(temaapp)

        //definir interface XML
        setContentView(R.layout.activity_criar_perfil)

        //Fonte
        val temafonte = Preferencias.getTEMAFONTE()
        typeface = ResourcesCompat.getFont(this, temafonte)

        //INICIALIZAR
        editnome = findViewById(R.id.editnome)
        definir = findViewById(R.id.definir)

        //ALTERAR FONTES
        editnome.typeface = typeface


        definir.setOnClickListener {

            val pegatext = editnome.text.toString()

            // Only a zero-length entry is rejected, so a name of only spaces such as "  " is
            // non-empty and is accepted as typed, untrimmed.
            if (pegatext.isEmpty()) {

                val toast = Toast.makeText(this, getString(R.string.gr4), Toast.LENGTH_LONG)
                toast.show()

            } else {

                // 2 is the step between EscolherIdioma's 1 and AskIntro's 3.
                Preferencias.BEGUIN(2)
                Preferencias.NOMEUSUARIO(pegatext)

                //PRÓXIMA ACTIVITY
                val intent = Intent(this, AskIntro::class.java)
                startActivity(intent)
                // Closing here means Back from AskIntro does not reopen the name form.
                finish()

            }
        }

    }

}
