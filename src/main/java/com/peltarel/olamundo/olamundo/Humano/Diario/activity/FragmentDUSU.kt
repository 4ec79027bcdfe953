/*
 * Shows the diary entries in a RecyclerView, filled from TarefaDAO through ListaAdapter, under a
 * header that carries today's date. Tapping the header or an entry stores values in Preferencias
 * and then asks the host, received in onAttach as Ouvintemain, to call OpenIntertertial. A long
 * press opens a custom confirmation dialog; confirming deletes that entry through a new TarefaDAO
 * and reloads the whole list into a fresh adapter. Positions are indexes into the list as loaded,
 * which is ordered by highest id first.
 */
package com.peltarel.olamundo.olamundo.Humano.Diario.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.adapter.ListaAdapter
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.helper.TarefaDAO
import com.peltarel.olamundo.olamundo.Humano.Diario.Usuario.model.Modelo
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.RecyclerItemClickListener
import com.peltarel.olamundo.olamundo.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FragmentDUSU : Fragment() {
    private var recyclerView: RecyclerView? = null
    var typeface: Typeface? = null
    private var listaTarefas: List<Modelo> = ArrayList()
    private var tarefaAdapter: ListaAdapter? = null
    private var tvraiva: TextView? = null
    private var activity: AppCompatActivity? = null
    private var writeraiva: LinearLayout? = null
    private var posicao = 0
    private var textotitulo: TextView? = null
    private var textodelete: TextView? = null
    private var sim: TextView? = null
    private var nao: TextView? = null
    private var alertadeletar: AlertDialog? = null
    private var tarefaSelecionada: Modelo? = null
    /**
     * Set in onAttach, which runs before onCreateView, so the click handlers can reach it.
     */
    private var ouvintemain: Ouvintemain? = null
    private var counter = 0
    private var preferencias: Preferencias? = null
    private var quando = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =inflater.inflate(R.layout.fragment_diario,container,false)
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        // Loaded once here and reused for the header and for every text in the delete dialog.
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        recyclerView = view.findViewById(R.id.recyclerView)
        writeraiva = view.findViewById<LinearLayout>(R.id.writeraiva)
        tvraiva = view.findViewById<TextView>(R.id.tvraiva)
        tvraiva!!.typeface = typeface
        // The literal "11/11/2011" inside string gr66 is replaced with today's date from diatual;
        // a string without that literal is shown unchanged.
        tvraiva!!.text = getString(R.string.gr66).replace("11/11/2011",diatual())
        writeraiva!!.setOnClickListener {
            // Both values are stored before OpenIntertertial is called, so they are already in
            // place when the host acts on the call.
            Preferencias.NCONTEXT(0)
            Preferencias.TELADEFINIDA(10)
            ouvintemain!!.OpenIntertertial()
        }

        // Must run after recyclerView is found above, since carregarListaTarefas uses it with !!.
        carregarListaTarefas()


        val applicationContext = requireActivity().applicationContext
        recyclerView!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                applicationContext,
                recyclerView!!,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // This overload is left empty; taps are handled by the view and position
                    // overload below.
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long,
                    ) {
                    }

                    override fun onItemClick(view: View?, position: Int) {
                        // Unlike the header tap, this stores NCONTEXT 1 and the tapped position,
                        // with TELADEFINIDA 9, before the host is called.
                        Preferencias.NCONTEXT(1)
                        Preferencias.POSICAODIARIO(position)
                        Preferencias.TELADEFINIDA(9)
                        ouvintemain?.OpenIntertertial()
                    }

                    // A long press only opens the dialog; nothing is deleted until sim is tapped.
                    override fun onLongItemClick(view: View?, position: Int) {
                        deletar(position)
                    }
                })
        )

        return view
    }


    private fun diatual(): String {
        //Configurar objeto data
        val data = Date()

        //Configurar formato da data
        val format = SimpleDateFormat("dd/MM/yyyy")

        return format.format(data)
    }
    private fun carregarListaTarefas() {
        //RECUPERAR TAREFAS DO BANCO DE DADOS
        val tarefaDAO = TarefaDAO(requireActivity().applicationContext)
        // Each call builds a new DAO, list and adapter; swapping in the new adapter is how the
        // screen shows the result of a delete.
        listaTarefas = tarefaDAO.listar()

        //CONFIGURAR ADAPTADOR
        tarefaAdapter = ListaAdapter(listaTarefas)

        //CONFIGURAR RECYCLERVIEW
        val layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.adapter = tarefaAdapter
    }
    private fun deletar(position: Int) {
        // Inflated without a parent, since the dialog window hosts the view.
        val view = layoutInflater.inflate(R.layout.delete,null)
        textotitulo = view.findViewById<TextView>(R.id.textotitulo)
        textodelete = view.findViewById<TextView>(R.id.textodeletar)
        sim = view.findViewById<TextView>(R.id.sim)
        nao = view.findViewById<TextView>(R.id.nao)


        textotitulo!!.typeface = typeface
        textodelete!!.typeface = typeface
        sim!!.typeface = typeface
        nao!!.typeface = typeface
        textodelete!!.text = getString(R.string.gr5)


        view.findViewById<View>(R.id.sim).setOnClickListener (View.OnClickListener {
            // Remover tarefa
            val tarefaDAO = TarefaDAO(requireActivity().applicationContext)
            // The entry is read from listaTarefas when sim is tapped, which is the list the
            // long-pressed position came from unless a reload happened in between.
            tarefaSelecionada = listaTarefas[position]
            // On failure the list is not reloaded and no toast is shown, but the dialog still
            // closes.
            if (tarefaDAO.deletar(tarefaSelecionada)) {
                carregarListaTarefas()
                Toast.makeText(
                    requireActivity().applicationContext,
                    getString(R.string.gr23),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // alertadeletar is assigned below before show, so it is set by the time either button
            // can be tapped.
            alertadeletar!!.dismiss()
        })
        view.findViewById<View>(R.id.nao).setOnClickListener (View.OnClickListener {
            alertadeletar!!.dismiss()
        })

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        alertadeletar = builder.create()
        // A transparent window background means only the delete layout's own background is drawn
        // behind its content.
        alertadeletar!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertadeletar!!.show()

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement Ouvintemain.
        ouvintemain = context as Ouvintemain
    }
}
