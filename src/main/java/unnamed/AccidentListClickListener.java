/*
 * Routes clicks from the accident list screen by kind. Kind 0 opens the new-accident destination
 * with an empty Bundle, 1 toggles the advanced card, 2 and 3 open the date picker, and 4 clears
 * four profile inputs. Any other kind throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.AccidentFragment;
import app.accident.databinding.ProfileEditBinding;

public final class AccidentListClickListener implements View.OnClickListener {
    public AccidentListClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    /**
     * Holds an AccidentFragment for kinds 0 to 3. Kind 4 casts it to ProfileEditBinding, so a
     * listener built with kind 4 must be given that binding instead.
     */
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController((AccidentFragment) this.fragment).navigate(R.id.to_newAccident, new Bundle());
                return;
            case 1:
                int defaultArg = AccidentFragment.DEFAULT_ARG;
                ((AccidentFragment) this.fragment).toggleAdvancedCard();
                return;
            // Kinds 2 and 3 differ only in which of the two boolean arguments to showDatePicker is
            // true.
            case 2:
                ((AccidentFragment) this.fragment).showDatePicker(true, false);
                return;
            case 3:
                ((AccidentFragment) this.fragment).showDatePicker(false, true);
                return;
            // Sets each input to the empty string, not null, so all four fields show blank text
            // afterward.
            case 4:
                ((ProfileEditBinding) this.fragment).nameInput.setText("");
                ((ProfileEditBinding) this.fragment).phoneInput.setText("");
                ((ProfileEditBinding) this.fragment).contactEmailInput.setText("");
                ((ProfileEditBinding) this.fragment).lastNameInput.setText("");
                return;
            default:
                throw null;
        }
    }
}
