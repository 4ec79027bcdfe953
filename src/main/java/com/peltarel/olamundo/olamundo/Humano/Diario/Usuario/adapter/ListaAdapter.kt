/*
 * Shows a list of Modelo entries, one row per entry, with its titulo and subTitulo in two
 * TextViews drawn in a font chosen through Preferencias. Rows are inflated from
 * lista_tarefa_adapter, each holder keeps its two views, and binding only copies the font and text
 * into them.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class ListaAdapter(private val listaModelos: List<Modelo>) : RecyclerView.Adapter<ListaAdapter.MyViewHolder>() {
    var typeface: Typeface? = null
    var preferencias: Preferencias? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        preferencias = Preferencias(parent.context)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lista_tarefa_adapter, parent, false)
        // The font is loaded again each time a holder is created and kept in the shared typeface
        // field; a holder is always created before it is bound, so onBindViewHolder sees a loaded
        // value.
        typeface = ResourcesCompat.getFont(parent.context, Preferencias.getTEMAFONTE())
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.subtitulo.typeface = typeface
        holder.titulo.typeface = typeface
        val modelo = listaModelos[position]
        holder.titulo.text = modelo.titulo
        holder.subtitulo.text = modelo.subTitulo
    }

    override fun getItemCount(): Int {
        return listaModelos.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titulo: TextView
        var subtitulo: TextView

        /**
         * The views are looked up once per holder here, so each bind only assigns font and text.
         */
        init {
            titulo = itemView.findViewById(R.id.title)
            subtitulo = itemView.findViewById(R.id.tvtext)
        }
    }
}
