/*
 * Dispatches taps on the home screen by kind. Kinds 0 and 2 navigate to the user-detail and
 * new-accident destinations with an empty Bundle. Kind 1 starts a LogOutCoroutine in the home view
 * model's scope, and kind 3 sends an Event carrying Unit through the main view model's events. Any
 * other kind throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.location.LocationRequest;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.home.HomeFragment;
import com.zalteto.srat.presentation.ui.home.HomeViewModel;
import app.home.LogOutCoroutine;
import app.core.result.Event;
import app.core.util.AppHelpers;

import kotlin.Unit;

public final class HomeClickListener implements View.OnClickListener {
    public HomeClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController((HomeFragment) this.fragment).navigate(R.id.to_userDetail, new Bundle());
                return;
            case 1:
                HomeFragment fragment = (HomeFragment) this.fragment;
                LocationRequest locationRequest = HomeFragment.LOCATION_REQUEST;
                HomeViewModel viewModel = fragment.getViewModel();
                // The logout runs in viewModelScope, so it keeps running after the click returns
                // and is cancelled only if the home view model is cleared first.
                AppHelpers.launch(ViewModelKt.getViewModelScope(viewModel), new LogOutCoroutine(viewModel));
                return;
            case 2:
                NavHostFragment.findNavController((HomeFragment) this.fragment).navigate(R.id.to_newAccident, new Bundle());
                return;
            // setValue delivers the event at once and must run on the main thread, which holds for
            // click callbacks. The Unit payload carries no data, only the signal.
            case 3:
                ((HomeFragment) this.fragment).getMainViewModel().getEvents().setValue(new Event<>(Unit.INSTANCE));
                return;
            default:
                throw null;
        }
    }
}
