package unnamed;

import app.data.Resource;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;

/**
 * Reacts to Resource states for an AccidentNewInvolvedVehicleFragment, and selectors 0 and 1 run
 * identical handling.
 */
public final class InvolvedVehicleStateObserver<T> implements s0.o.c0 {

    public final Object fragment;
    public final int selector;

    @Override
    public final void a(Object value) {

        Resource state;

        // Other Resource subtypes and null values match no branch, so they do nothing.
        switch (this.selector) {
            case 0:
                state = (Resource) value;
                // On success k() runs before dismissLoading, so the loading indicator is dismissed
                // only after that call returns.
                if (state instanceof Resource.Success) {
                    s0.h.b.e.s((AccidentNewInvolvedVehicleFragment) fragment).k();
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                } else if (state instanceof Resource.Loading) {
                    z0.a.a.a("Loading...");
                    ((AccidentNewInvolvedVehicleFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {
                    z0.a.a.a("Error: " + ((Resource.Failure) state).error);
                    // The user sees a fixed message, while the error detail goes only to z0.a.a.a.
                    m0.d.a.b.a.Q0(((AccidentNewInvolvedVehicleFragment) fragment), "Sucedi\u00f3 un error y no se pudo actualizar.");
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                }
                break;
            case 1:
                state = (Resource) value;
                if (state instanceof Resource.Success) {
                    s0.h.b.e.s(((AccidentNewInvolvedVehicleFragment) fragment)).k();
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                } else if (state instanceof Resource.Loading) {
                    z0.a.a.a("Loading...");
                    ((AccidentNewInvolvedVehicleFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {
                    z0.a.a.a("Error: " + ((Resource.Failure) state).error);
                    m0.d.a.b.a.Q0(((AccidentNewInvolvedVehicleFragment) fragment), "Sucedi\u00f3 un error y no se pudo actualizar.");
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                }
                break;
            default:
                throw null;
        }

    }


    public InvolvedVehicleStateObserver(int selector, Object fragment) {

        this.selector = selector;
        this.fragment = fragment;
    }
}
