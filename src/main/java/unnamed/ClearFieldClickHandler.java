package unnamed;

import android.view.View;

import app.accident.databinding.EditFormBinding;

/**
 * Selectors 0, 1 and 2 clear phone, email and description; binding must be an EditFormBinding.
 */
public final class ClearFieldClickHandler implements View.OnClickListener {

    public final Object binding;
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {

            case 0:

                ((EditFormBinding) this.binding).phoneInput.setText("");
                break;
            case 1:

                ((EditFormBinding) this.binding).emailInput.setText("");
                break;
            case 2:

                ((EditFormBinding) this.binding).descriptionInput.setText("");
                break;
            default:
                // An unknown selector is not checked when constructed and only fails on click.
                throw null;
        }

    }

    public ClearFieldClickHandler(int selector, Object binding) {

        this.selector = selector;
        this.binding = binding;
    }
}
