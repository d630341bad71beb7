/*
 * Holds the binding for one nearby accident card, so the adapter binds views without lookups.
 */
package app.accident.adapter

import androidx.recyclerview.widget.RecyclerView
import app.accident.databinding.NearbyCarAccidentBinding

class NearbyAccidentHolder(val binding: NearbyCarAccidentBinding) : RecyclerView.ViewHolder(binding.root)
