/*
 * Declares the injection entry point that fills MapFragment's fields.
 */
package app.map;

import com.zalteto.srat.presentation.ui.map.MapFragment;

public interface MapFragmentInjector {
    void inject(MapFragment fragment);
}
