/*
 * Shows police stations as a clickable RecyclerView list with a text search. Each row displays the
 * station's concat text in uppercase, and a tap passes that station to onSelectedClickListener.
 * The filter matches queries against allStations and publishes the matches through submitList,
 * where PoliceStationDiffCallback decides which rows change. allStations and filteredStations are
 * only read in this class, so callers fill them before filtering.
 */
package app.accident.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import com.zalteto.srat.R
import app.accident.databinding.CardRowBinding
import com.zalteto.srat.presentation.ui.accident.PoliceStationView
import java.util.Locale

class PoliceStationAdapter : ListAdapter<PoliceStationView, PoliceStationViewHolder>(
    PoliceStationDiffCallback
),
        Filterable {

    var onSelectedClickListener:(PoliceStationView) -> Unit = {}
    var allStations: List<PoliceStationView> = arrayListOf()
    var filteredStations :List<PoliceStationView> = arrayListOf()

    override fun onBindViewHolder(holder: PoliceStationViewHolder, position: Int) {
        val station = getItem(position)
        // Captured at bind time, so a listener assigned later reaches only rows bound after that.
        val onSelectedClick = onSelectedClickListener

        holder.binding.apply {
            textView.text = station.concat.uppercase(Locale.getDefault())
            contentLayout.setOnClickListener(StationClickListener(station, onSelectedClick))
        }
    }

    /** Shows [items] as the list. */
    fun updateItems(items: List<PoliceStationView>) = submitList(items)

    override fun getFilter(): Filter {
        return stationFilter
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PoliceStationViewHolder {
        val binding =CardRowBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_police_station,
                parent,
                false
            )
        )

        return PoliceStationViewHolder(
            binding
        )
    }

    private val stationFilter = object :Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = arrayListOf<PoliceStationView>()
            // An empty query shows the unfiltered list
            if (constraint.isNullOrEmpty())
                results.addAll(filteredStations)
            else {
                // Both the query and the label are lowercased with the default locale, so the
                // match is a case-insensitive substring test: "nor" matches "Comisaria Norte".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                allStations.forEach {
                    if (it.concat.lowercase(Locale.getDefault()).contains(filterPattern)) results.add(it)

                }
            }
            return FilterResults().apply {
                values = results
            }
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // Replaces the shown list with the filter's matches; updateItems does the same for a
            // full list.
            submitList(filterResults?.values as MutableList<PoliceStationView>)
        }

    }
}
