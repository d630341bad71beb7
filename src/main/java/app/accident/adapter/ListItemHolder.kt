package app.accident.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.DriverBinding
import app.accident.databinding.ItemAccidentRoadSituationBinding
import app.accident.databinding.ExtraDetailBinding
import app.accident.databinding.GeneralInfoBinding
import app.accident.databinding.PassengerBinding
import app.accident.databinding.SectionHeaderBinding

/**
 * One holder per row kind in a mixed list. Each keeps its binding, so binding code reaches views
 * without lookups. RoadSituationHolder wraps an ItemAccidentRoadSituationBinding.
 */
sealed class ListItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    class TextSectionHolder(val binding: SectionHeaderBinding) : ListItemHolder(binding.root)

    class InvolvedVehicleHolder(val binding: GeneralInfoBinding) : ListItemHolder(binding.root)

    class DriverHolder(val binding: DriverBinding) : ListItemHolder(binding.root)

    class RoadSituationHolder(val binding: ItemAccidentRoadSituationBinding) : ListItemHolder(binding.root)

    class PassengerPedestrianHolder(val binding: PassengerBinding) : ListItemHolder(binding.root)

    class ExtraDetailHolder(val binding: ExtraDetailBinding) : ListItemHolder(binding.root)
}
