package unnamed;

import android.view.View;

import accident.ui.NewAccidentStep2Fragment;
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel;

/**
 * Buttons of step 2. Kind 0 posts success through the view model, and kinds 1 and 2 both navigate
 * back the same way.
 */
public final class NewAccidentActionListener implements View.OnClickListener {
    // Selects between posting the step and going back.
    public final int kind;
    public final Object fragment;

    public NewAccidentActionListener(int kind, Object obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((NewAccidentViewModel) ((NewAccidentStep2Fragment) this.fragment).viewModel.getValue()).postSuccess();
        } else if (i == 1) {
            s0.h.b.e.s((NewAccidentStep2Fragment) this.fragment).k();
        } else if (i == 2) {
            s0.h.b.e.s((NewAccidentStep2Fragment) this.fragment).k();
        } else {
            throw null;
        }
    }
}
