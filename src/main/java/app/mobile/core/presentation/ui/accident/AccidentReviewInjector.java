package app.mobile.core.presentation.ui.accident;

import com.zalteto.srat.presentation.ui.accident.SearchPoliceStationFragment;

/**
 * Injector of SearchPoliceStationFragment; that fragment has no Hilt base, so nothing calls it yet.
 */
public interface AccidentReviewInjector {
    void injectSearchPoliceStationFragment(SearchPoliceStationFragment fragment);
}
