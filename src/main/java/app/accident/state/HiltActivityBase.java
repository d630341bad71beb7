package app.accident.state;

import android.os.Bundle;

import com.zalteto.srat.presentation.ui.MainGuestActivity;

import app.common.util.helpers.AppHelpers;
import s0.o.m0_2;

/**
 * Activity base con soporte de inyecciones
 */

public abstract class HiltActivityBase extends s0.b.c.e implements t0.a.b.b<Object> {

    /**
     * This field is volatile so that the unlocked null check in d() sees an instance that was
     * fully built under componentManagerLock.
     */
    public volatile t0.a.a.b.c.a componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new t0.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public m0_2.b l() {
        m0_2.b factory = AppHelpers.getActivityViewModelFactory(this);
        return factory != null ? factory : super.l();
    }

    /**
     * Injection runs before super.onCreate. The cast throws for any subclass other than
     * MainGuestActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GuestActivityInjector) this.d())
                .injectMainGuestActivity((MainGuestActivity) this);
        super.onCreate(savedInstanceState);
    }
}
