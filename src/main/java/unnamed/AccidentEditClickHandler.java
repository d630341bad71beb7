package unnamed;

import android.view.View;

import app.accident.databinding.AccidentBinding;
import accident.flow.AccidentInformationFragment;
import accident.flow.UbigeoCoroutine;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel;
import com.zalteto.srat.presentation.widget.SpinnerView$Item;

import java.util.List;

/**
 * host must be an AccidentInformationFragment and binding an AccidentBinding, otherwise the casts
 * throw ClassCastException on click.
 */
public final class AccidentEditClickHandler implements View.OnClickListener {

    public final Object host;
    public final Object binding;
    public final int selector;

    @Override
    public final void onClick(View view) {

        // Selector 0 passes the accident types to m0.d.a.b.a.i; selector 1 reads coordinates; any
        // other value throws.
        switch (this.selector) {
            case 0:


                AccidentInformationFragment host = (AccidentInformationFragment) this.host;

                z0.a.a.a("accidentType");

                List<SpinnerView$Item> accidentTypes = AccidentInformationFragment.getEditionViewModel(host).getAccidentTypes();
                String hint = host.getString(R.string.accident_type_hint);
                v0.l.c.j.d(hint, "getString(R.string.accident_type_hint)");
                TextInputEditText accidentTypeInput = ((AccidentBinding) binding).accidentTypeInput;
                v0.l.c.j.d(accidentTypeInput, "edtAccidentType");
                m0.d.a.b.a.i(host, accidentTypes, hint, accidentTypeInput, null, 8);

                break;

            case 1:

                AccidentInformationFragment fragment = (AccidentInformationFragment) this.host;
                AccidentInformationViewModel viewModel = fragment.getAccidentInformationViewModel();
                s0.b.h.k latitudeInput = ((AccidentBinding) binding).latitudeInput;
                v0.l.c.j.d(latitudeInput, "edtLatitude");
                // Double.parseDouble throws NumberFormatException on empty or non-numeric text, so
                // no coroutine is started unless both fields parse.
                double lat = Double.parseDouble(String.valueOf(latitudeInput.getText()));
                s0.b.h.k longitudeInput = ((AccidentBinding) binding).longitudeInput;
                v0.l.c.j.d(longitudeInput, "edtLongitude");
                double lng = Double.parseDouble(String.valueOf(longitudeInput.getText()));

                // Latitude and longitude both reach UbigeoCoroutine together with the view model
                // that owns it.
                m0.d.a.b.a.k0(s0.h.b.e.y(viewModel), null, null, new UbigeoCoroutine(viewModel, lat, lng, null), 3, null);

                break;

            default:
                // throw null raises a NullPointerException, so an unknown selector fails on the
                // first click.
                throw null;
        }
    }

    public AccidentEditClickHandler(int selector, Object binding, Object host) {

        this.selector = selector;
        this.binding = binding;
        this.host = host;
    }
}
