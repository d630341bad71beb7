/*
 * Holds a row's view binding so the adapter can reach cbOption and ivState.
 */
package app.picker

import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.RowPickerBinding

class OptionViewHolder(val binding: RowPickerBinding) : RecyclerView.ViewHolder(binding.root)
