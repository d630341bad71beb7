/*
 * Click listener for step 2 of the new accident flow. Kind 0 calls postSuccess on the step's view
 * model, and kinds 1 and 2 both go back with navigateUp on the fragment's NavController.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import accident.ui.NewAccidentStep2Fragment;
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel;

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
            ((NewAccidentStep2Fragment) this.fragment).getViewModel().postSuccess();
        } else if (i == 1) {
            NavHostFragment.findNavController((NewAccidentStep2Fragment) this.fragment).navigateUp();
        } else if (i == 2) {
            NavHostFragment.findNavController((NewAccidentStep2Fragment) this.fragment).navigateUp();
        } else {
            // Kinds outside 0 to 2 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
