/*
 * Shows two pie charts of stored counts. onCreateView inflates the layout and loads the font, then
 * finds both chart views before calling each builder, because the builders read the typeface and
 * dereference the chart fields with !!. Each builder reads a fixed set of counts through
 * Preferencias. It adds a slice only for a positive count and applies the same styling to both
 * charts. The center text and the text color come from helper methods that query Preferencias
 * again. onAttach requires the host context to implement Ouvintemain.
 */
package com.peltarel.olamundo.olamundo.Humano.Sentimentos

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.peltarel.olamundo.olamundo.MenuPrincipal.Main.Ouvintemain
import com.peltarel.olamundo.olamundo.ModelagemEstruturacao.Preferencias
import com.peltarel.olamundo.olamundo.R

class FragGrafico : Fragment() {

    private lateinit var preferencias: Preferencias
    private lateinit var ouvintemain: Ouvintemain
    /**
     * Stays null until onCreateView sets it; both chart builders pass it to values, center text
     * and legend.
     */
    private var typeface: Typeface? = null
    private var graficopz: PieChart? = null
    private var graficoraiva: PieChart? = null
    private var activity: AppCompatActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_su, container, false)
        // A host that is not an AppCompatActivity makes this cast throw ClassCastException instead
        // of yielding null.
        activity = getActivity() as AppCompatActivity?
        preferencias = Preferencias(activity)
        typeface = ResourcesCompat.getFont(requireActivity(), Preferencias.getTEMAFONTE())
        graficopz = view.findViewById<PieChart>(R.id.graficopz)
        graficoraiva = view.findViewById<PieChart>(R.id.graficoraiva)

        // Must run after the two findViewById calls. A layout without these ids leaves the fields
        // null, and the !! calls in the builders then throw.
        graficopz()
        graficoraiva()

        return view
    }

    /**
     * Divides encontrado by total and multiplies by 100, then formats two decimals after the
     * localized prefix and a space. For example, total 8 and encontrado 2 give 25.00 followed by
     * "%". A total of 0 yields Infinity or NaN from Double division rather than an exception, and
     * the default locale decides the decimal separator.
     */
    private fun porcentagem(total: Double, encontrado: Double): String {
        val resposta: Double = (encontrado / total) * 100
        return String.format("%s%.2f%s", getString(R.string.gr12) + " ", resposta, "%")
    }

    private fun graficopz() {

        // setColors assigns colors by slice position in the data set, not by count index. If the
        // medium count is 0, the low slice takes the second color.
        val pz: IntArray = intArrayOf(
            Color.parseColor("#FF8A80"),
            Color.parseColor("#024233"),
            Color.parseColor("#EA80FC")
        )

        val labelspz: Array<String> = arrayOf(
            getString(R.string.gr44),
            getString(R.string.gr45),
            getString(R.string.gr46)
        )

        // Positions must line up with labelspz, since each slice pairs the same index from both
        // arrays.
        val numeropz: IntArray = intArrayOf(
            Preferencias.getRAIVAALTA(),
            Preferencias.getRAIVAMEDIA(),
            Preferencias.getRAIVABAIXA()
        )

        val dados: ArrayList<PieEntry> = ArrayList()

        // Counts of zero or below get no slice. When all three are zero the data set is empty, and
        // only the center text shows.
        if (Preferencias.getRAIVAALTA() > 0) {
            dados.add(PieEntry(numeropz.get(0).toFloat(), labelspz.get(0)))
        }
        if (Preferencias.getRAIVAMEDIA() > 0) {
            dados.add(PieEntry(numeropz.get(1).toFloat(), labelspz.get(1)))
        }
        if (Preferencias.getRAIVABAIXA() > 0) {
            dados.add(PieEntry(numeropz.get(2).toFloat(), labelspz.get(2)))
        }
        val grafico: PieDataSet = PieDataSet(dados, "")
        grafico.setColors(*pz)
        val grafico2: PieData = PieData(grafico)
        grafico2.setValueTypeface(typeface)
        grafico2.setValueTextSize(12F)
        grafico2.setValueTextColor(colorgrafico())
        // Together with setUsePercentValues(true) below, slices are labeled as shares of the
        // total. Counts 3 and 1 show as 75% and 25%.
        grafico2.setValueFormatter(PercentFormatter(graficopz))
        graficopz!!.setData(grafico2)
        graficopz!!.getLegend().setTextColor(colorgrafico())
        graficopz!!.getLegend().setTextSize(12F)
        graficopz!!.setDrawHoleEnabled(true)
        // A transparent hole lets the fragment background show through the donut center.
        graficopz!!.setHoleColor(Color.TRANSPARENT)
        graficopz!!.setDrawCenterText(true)
        graficopz!!.setCenterTextTypeface(typeface)
        graficopz!!.setCenterText(textografico())
        graficopz!!.setCenterTextColor(colorgrafico())
        graficopz!!.setRotationEnabled(false)
        graficopz!!.setDrawMarkers(false)
        graficopz!!.setDrawEntryLabels(false)
        graficopz!!.getDescription().setEnabled(false)
        graficopz!!.setUsePercentValues(true)
        val legend: Legend = graficopz!!.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setTypeface(typeface)
        legend.setDrawInside(false)
        // Animates the slices vertically over 1000 ms. invalidate then forces a redraw with the
        // new data and styling.
        graficopz!!.animateY(1000)
        graficopz!!.invalidate()

    }

    // Text color for the charts: black on AppTheme_10, white otherwise
    private fun colorgrafico(): Int {
        var cor: Int = if (Preferencias.getTEMAAPP() != R.style.AppTheme_10) {
            Color.WHITE
        } else {
            Color.BLACK
        }
        return cor
    }

    private fun graficoraiva() {
        val labels: Array<String> = arrayOf(
            getString(R.string.gr35),
            getString(R.string.gr36),
            getString(R.string.gr37),
            getString(R.string.gr38)
        )

        val cor: IntArray = intArrayOf(
            Color.parseColor("#FF8A80"),
            Color.parseColor("#024233"),
            Color.parseColor("#EA80FC"),
            Color.parseColor("#3A56EF")
        )

        // Four counts, indexed in step with labels and cor; the same positive-only filter follows.
        val numero: IntArray = intArrayOf(
            Preferencias.getRAIVAER(),
            Preferencias.getRAIVAPH(),
            Preferencias.getRAIVARE(),
            Preferencias.getRAIVARI()
        )

        val dados: ArrayList<PieEntry> = ArrayList()

        if (Preferencias.getRAIVAER() > 0) {
            dados.add(PieEntry(numero.get(0).toFloat(), labels.get(0)))
        }
        if (Preferencias.getRAIVAPH() > 0) {
            dados.add(PieEntry(numero.get(1).toFloat(), labels.get(1)))
        }
        if (Preferencias.getRAIVARE() > 0) {
            dados.add(PieEntry(numero.get(2).toFloat(), labels.get(2)))
        }
        if (Preferencias.getRAIVARI() > 0) {
            dados.add(PieEntry(numero.get(3).toFloat(), labels.get(3)))
        }

        // Styling matches graficopz step for step, so a styling change made in one builder needs
        // the same change in the other.
        val grafico: PieDataSet = PieDataSet(dados, "")
        grafico.setColors(*cor)
        val grafico2: PieData = PieData(grafico)
        grafico2.setValueTypeface(typeface)
        grafico2.setValueTextSize(12F)
        grafico2.setValueTextColor(colorgrafico())
        grafico2.setValueFormatter(PercentFormatter(graficoraiva))
        graficoraiva!!.setData(grafico2)
        graficoraiva!!.getLegend().setTextColor(colorgrafico())
        graficoraiva!!.getLegend().setTextSize(12F)
        graficoraiva!!.setDrawHoleEnabled(true)
        graficoraiva!!.setHoleColor(Color.TRANSPARENT)
        graficoraiva!!.setDrawCenterText(true)
        graficoraiva!!.setCenterTextTypeface(typeface)
        graficoraiva!!.setCenterText(textoraiva())
        graficoraiva!!.setCenterTextColor(colorgrafico())
        graficoraiva!!.setRotationEnabled(false)
        graficoraiva!!.setDrawMarkers(false)
        graficoraiva!!.setDrawEntryLabels(false)
        graficoraiva!!.getDescription().setEnabled(false)
        graficoraiva!!.setUsePercentValues(true)
        val legend: Legend = graficoraiva!!.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setTypeface(typeface)
        legend.setDrawInside(false)
        graficoraiva!!.animateY(1000)
        graficoraiva!!.invalidate()
    }

    private fun textografico(): String {
        // Tests the same three counts that decide whether graficopz gets slices. An empty chart
        // therefore shows gr50, and a chart with any slice shows gr32.
        var resposta: String = if ((Preferencias.getRAIVABAIXA() > 0) || (Preferencias.getRAIVAMEDIA() > 0) || (Preferencias.getRAIVAALTA() > 0)) {
            getString(R.string.gr32)
        } else {
            getString(R.string.gr50)
        }
        return resposta
    }

    private fun textoraiva(): String {
        // Checks the same four counts that graficoraiva filters on, listed in a different order;
        // the order does not affect the result.
        var resposta: String = if ((Preferencias.getRAIVAER() > 0) || (Preferencias.getRAIVAPH() > 0) || (Preferencias.getRAIVARI() > 0) || (Preferencias.getRAIVARE() > 0)) {
            getString(R.string.gr32)
        } else {
            getString(R.string.gr50)
        }
        return resposta
    }

    private fun formatartextowidht() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement Ouvintemain, so
        // attaching to another activity fails here.
        ouvintemain = context as Ouvintemain
    }

}
