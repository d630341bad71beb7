/*
 * Gives the accident list one view holder per row kind, a section header or a car accident card.
 * Each holder keeps its binding so bind code reaches views directly.
 */
package app.accident.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.CarAccidentItemBinding
import app.accident.databinding.SectionHeaderBinding

sealed class AccidentHolder(view: View) : RecyclerView.ViewHolder(view) {

    class SectionHeaderHolder(val binding: SectionHeaderBinding) :
        AccidentHolder(binding.root)

    class CarAccidentHolder(val binding: CarAccidentItemBinding) : AccidentHolder(binding.root)
}
