package accident.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalteto.srat.presentation.ui.accident.AccidentFragment;

import app.common.util.helpers.AppHelpers;
import app.picker.BaseLoadingFragment;
import s0.o.m0_2;
import t0.a.a.b.c.e;
import t0.a.a.b.c.f;

/**
 * Fragment base con soporte de inyecciones
 */

public abstract class AccidentFragmentBase extends BaseLoadingFragment implements t0.a.b.b<Object> {
    public ContextWrapper contextWrapper;
    public volatile e componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Injects the Fragment if it has not already been injected.
     */
    public final void injectIfNecessary() {
        // contextWrapper doubles as the injected flag. K and L both call this method, so only the
        // first attach builds the wrapper and injects; later calls do nothing.
        if (this.contextWrapper == null) {
            Context applicationContext = super.j();
            this.contextWrapper = new f(applicationContext, this);
            ((AccidentFragmentInjector) this.d())
                    .injectAccidentFragment((AccidentFragment) this);
        }
    }

    @Override
    public void K(Activity activity) {
        this.H = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment attached again must reuse the same activity. A null wrapper means this is the
        // first attach.
        AppHelpers.checkState(contextWrapper == null || e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void L(Context context) {
        super.L(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = r();
        return LayoutInflater.from(new f(layoutInflater, this));
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public Context j() {
        // This is null until the first attach has run injectIfNecessary.
        return this.contextWrapper;
    }

    @Override
    public m0_2.b k() {
        m0_2.b factory = AppHelpers.getFragmentViewModelFactory(this);
        // Falls back to the superclass factory when the helper returns none.
        return factory != null ? factory : super.k();
    }
}
