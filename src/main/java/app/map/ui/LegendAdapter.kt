/*
 * Shows legend entries in a RecyclerView. Each row tints a dot icon with the entry's colour and
 * labels it with the entry's description, and LegendDiffCallback decides which rows change when a
 * new list arrives.
 */
package app.map.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.accident.databinding.ImageRowBinding
import app.map.model.LegendView
import com.zalteto.srat.R

class LegendAdapter :
    ListAdapter<LegendView, LegendViewHolder>(LegendDiffCallback) {

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        val legend = getItem(position)

        val dotImg = holder.binding.icon
        // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for strings
        // it cannot parse.
        dotImg.imageTintList = ColorStateList.valueOf(Color.parseColor(legend.color))

        val col = holder.binding.label
        col.text = legend.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        return LegendViewHolder(ImageRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_legend, parent, false)))
    }
}
