/*
 * Works as a Kotlin one-argument function that switches the main activity's bottom navigation:
 * kind 0 selects the map item and kind 1 the home item. The argument is ignored and Unit is
 * returned, so it fits any Function1 callback that returns Unit. Other kinds throw.
 */
package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainNavigationLambda extends Lambda implements Function1 {
    public MainNavigationLambda(int kind, Object activity) {
        // Arity 1 is passed to Lambda to match Function1.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final Object activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int kind = this.kind;
        if (kind == 0) {
            BottomNavigationView bottomNavigationView = MainActivity.getBinding((MainActivity) this.activity).navigation;
            // Selecting by id goes through the BottomNavigationView's own selection handling, the
            // same path a tap on the item takes.
            bottomNavigationView.setSelectedItemId(R.id.navigation_map);
            return Unit.INSTANCE;
        } else if (kind == 1) {
            BottomNavigationView bottomNavigationView = MainActivity.getBinding((MainActivity) this.activity).navigation;
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
