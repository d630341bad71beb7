package unnamed;

import android.view.View;
import android.widget.EditText;

import app.accident.databinding.FragmentAccidentNewDriverBinding;

/**
 * Clear button for one input of the driver form, with kind picking the field: 0 driver type,
 * 1 driver situation, 2 document type, 3 sex, 4 license, 5 driver status, 6 plate.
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
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverType;
        } else if (i == 1) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverSituation;
        } else if (i == 2) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtDocumentType;
        } else if (i == 3) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtSex;
        } else if (i == 4) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtLicense;
        } else if (i == 5) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverStatus;
        } else if (i == 6) {
            input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverCarPlate;
        } else {
            // An unknown kind throws NullPointerException before any field is cleared.
            throw null;
        }
        // Clearing sets empty text, not null.
        input.setText("");
    }
}
