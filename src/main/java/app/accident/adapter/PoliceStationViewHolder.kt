package app.accident.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalteto.srat.databinding.ItemPoliceStationBinding

/**
 * Keeps the binding so onBindViewHolder reaches the row's views without findViewById.
 */
class PoliceStationViewHolder(val binding: ItemPoliceStationBinding) : RecyclerView.ViewHolder(
    binding.root
)
