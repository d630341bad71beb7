package unnamed;

import androidx.lifecycle.Observer;

import com.zalteto.srat.presentation.ui.accident.AccidentFragment;

/**
 * Writes the search dates into the accident fragment: kind 0 the start date, kind 1 the end date.
 * Values must be Strings or null; any other type fails the cast. Any other kind throws.
 */
public final class AccidentTextObserver<T> implements Observer<T> {
    public AccidentTextObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final Object fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        switch (kind) {
            case 0:
                String startDate = (String) value;
                AccidentFragment.getBinding((AccidentFragment) this.fragment).contactEmailInput.setText(startDate);
                return;
            case 1:
                String endDate = (String) value;
                AccidentFragment.getBinding((AccidentFragment) this.fragment).phoneInput.setText(endDate);
                return;
            default:
                throw null;
        }
    }
}
