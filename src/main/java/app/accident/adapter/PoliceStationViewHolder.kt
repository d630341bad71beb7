/*
 * Holds one inflated station row's binding so the adapter can fill it.
 */
package app.accident.adapter

import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.CardRowBinding

class PoliceStationViewHolder(val binding: CardRowBinding) : RecyclerView.ViewHolder(
    binding.root
)
