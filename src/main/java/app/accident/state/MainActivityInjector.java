package app.accident.state;

import com.zalteto.srat.presentation.ui.MainActivity;

/**
 * MainActivity's Hilt base casts generatedComponent() to this to inject the activity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
