package unnamed;

import android.view.View;
import android.widget.EditText;

import app.accident.databinding.RegistrationFormBinding;

/**
 * Clear button for one input of the registration form, with kind picking the field.
 */
public final class ClearFieldClickListener implements View.OnClickListener {
    public final Object binding;
    // Selects which input is cleared.
    public final int kind;

    public ClearFieldClickListener(int kind, Object obj) {
        this.kind = kind;
        this.binding = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every branch either assigns input or throws, so input is always set when the clear below
        // runs.
        EditText input;
        int i = this.kind;
        if (i == 0) {
            input = ((RegistrationFormBinding) this.binding).edtFirstName;
        } else if (i == 1) {
            input = ((RegistrationFormBinding) this.binding).edtLastName;
        } else if (i == 2) {
            input = ((RegistrationFormBinding) this.binding).edtDocumentNumber;
        } else if (i == 3) {
            input = ((RegistrationFormBinding) this.binding).edtPhone;
        } else if (i == 4) {
            input = ((RegistrationFormBinding) this.binding).edtEmail;
        } else if (i == 5) {
            input = ((RegistrationFormBinding) this.binding).edtSecondLastName;
        } else if (i == 6) {
            input = ((RegistrationFormBinding) this.binding).edtAddress;
        } else {
            // An unknown kind throws NullPointerException before any field is cleared.
            throw null;
        }
        // Clearing sets empty text, not null.
        input.setText("");
    }
}
