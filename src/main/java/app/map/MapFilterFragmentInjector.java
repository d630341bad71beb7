/*
 * Declares the injection entry point that fills MapFilterFragment's fields.
 */
package app.map;

import com.zalteto.srat.presentation.ui.map.MapFilterFragment;

public interface MapFilterFragmentInjector {
    void inject(MapFilterFragment fragment);
}
