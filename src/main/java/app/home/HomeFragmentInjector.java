/*
 * Declares the injection entry point that fills HomeFragment's fields.
 */
package app.home;

import com.zalteto.srat.presentation.ui.home.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
