/*
 * Shows one saved diary entry read-only and lets the user switch to editing it. onCreateView loads
 * every entry through TarefaDAO and picks the one at the index from
 * Preferencias.getPOSICAODIARIO(). It fills the title and text views with that entry's titulo and
 * subTitulo, in the theme font. The edit button flags the next screen as an edit of that same
 * entry and hands control to the host activity, which onAttach must already have captured.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper.TarefaDAO
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

import java.util.ArrayList
import java.util.Scanner

class anotacao : Fragment() {
    private var preferencias: Preferencias? = null
    private var anotacao: TextView? = null
    private var activity: AppCompatActivity? = null
    private var titulo: TextView? = null
    private var edit: ImageView? = null
    private var imageupload: ImageView? = null
    var anuncio = 0
    private var listaTarefas: List<Modelo> = ArrayList()
    private var tarefaAtual: Modelo? = null
    private var typeface: Typeface? = null
    private var ouvintemain: Ouvintemain? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        val v: View = inflater.inflate(R.layout.fragment_anotation, container, false)
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        anotacao = v.findViewById<TextView>(R.id.anotacao)
        titulo = v.findViewById<TextView>(R.id.titulo)
        edit = v.findViewById<ImageView>(R.id.edit)
        anotacao!!.setTypeface(typeface)
        titulo!!.setTypeface(typeface)
        val tarefaDAO = TarefaDAO(activity)
        listaTarefas = tarefaDAO.listar()
        // The stored position must be a valid index into the list that listar returns, or get
        // throws, for example when the list is empty.
        tarefaAtual = listaTarefas[Preferencias.getPOSICAODIARIO()]
        titulo!!.text = tarefaAtual!!.titulo
        anotacao!!.text = tarefaAtual!!.subTitulo
        edit!!.setOnClickListener {
            // NCONTEXT 1 is the value salvarnotas checks to reload the entry at POSICAODIARIO
            // instead of starting a blank one, so it must be set before the screen switch.
            Preferencias.NCONTEXT(1)
            Preferencias.TELADEFINIDA(10)
            ouvintemain!!.OpenIntertertial()
        }
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Ouvintemain or this cast throws. onAttach runs before
        // onCreateView, so the edit listener later finds a non-null reference.
        ouvintemain = context as Ouvintemain
    }

    private fun contarpalavras(texto: String): String {
        val scan = Scanner(texto)
        var numeroPalavras = 0
        scan.useDelimiter("[,;:.!? ]")
        while (scan.hasNext()) {
            if (scan.next().length > 0) {
                numeroPalavras++
            }
        }
        return numeroPalavras.toString()
    }
}
