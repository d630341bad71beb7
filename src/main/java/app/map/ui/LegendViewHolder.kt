/*
 * Holds one legend row's view binding for LegendAdapter to fill.
 */
package app.map.ui

import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.ImageRowBinding

class LegendViewHolder(val binding : ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
