package unnamed;

import android.view.View;

import app.accident.databinding.SettingsFormBinding;

/**
 * Clears one settings input per kind, 0 to 7. The kind numbers do not follow the field names (0
 * clears settingTenInput, 1 settingEightInput), so check the mapping when wiring buttons. Any
 * other kind throws.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public ClearTextClickListener(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    public final int kind;
    public final Object binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            // Setting an empty string leaves the field holding empty text.
            case 0:
                ((SettingsFormBinding) this.binding).settingTenInput.setText("");
                return;
            case 1:
                ((SettingsFormBinding) this.binding).settingEightInput.setText("");
                return;
            case 2:
                ((SettingsFormBinding) this.binding).settingSixInput.setText("");
                return;
            case 3:
                ((SettingsFormBinding) this.binding).settingTwoInput.setText("");
                return;
            case 4:
                ((SettingsFormBinding) this.binding).settingFiveInput.setText("");
                return;
            case 5:
                ((SettingsFormBinding) this.binding).settingThreeInput.setText("");
                return;
            case 6:
                ((SettingsFormBinding) this.binding).settingFourInput.setText("");
                return;
            case 7:
                ((SettingsFormBinding) this.binding).settingSevenInput.setText("");
                return;
            default:
                throw null;
        }
    }
}
