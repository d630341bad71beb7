package unnamed;

import androidx.lifecycle.Observer;

import com.zalteto.srat.presentation.ui.accident.AccidentFragment;

/**
 * Writes strings into the accident fragment's header: kind 0 the subtitle, kind 1 the title.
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
                String subtitle = (String) value;
                AccidentFragment.getBinding((AccidentFragment) this.fragment).contactEmailInput.setText(subtitle);
                return;
            case 1:
                String title = (String) value;
                AccidentFragment.getBinding((AccidentFragment) this.fragment).phoneInput.setText(title);
                return;
            default:
                throw null;
        }
    }
}
