package com.zalteto.srat.presentation.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/**
 * The map of the new-accident location step (layout fragment_new_accident_step1): a plain MapView.
 */
class MtcMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapView(context, attrs, defStyle)
