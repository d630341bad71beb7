package app.map.ui

import androidx.recyclerview.widget.RecyclerView
import com.zalteto.srat.databinding.ItemLegendBinding

/**
 * Keeps the binding so binding code reaches views without findViewById.
 */
class LegendViewHolder(val binding : ItemLegendBinding) : RecyclerView.ViewHolder(binding.root)
