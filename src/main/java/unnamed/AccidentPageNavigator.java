/*
 * Callback taking and returning Unit that moves the new-accident ViewPager2 to another page and
 * then refreshes the stepper through NewAccidentFragment.updateStepper. The kind picks the move:
 * the next page, page index 2, or back to the first page.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zalteto.srat.presentation.ui.accident.NewAccidentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccidentPageNavigator implements Function1<Unit, Unit> {
    // Selects which page the pager moves to.
    public final int kind;
    public final Object fragment;

    public AccidentPageNavigator(int kind, Object obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final Unit invoke(Unit obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        if (i == 0) {
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            ViewPager2 currentPager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            // The target is the current item plus one, so a pager on index 1 moves to index 2.
            pager.setCurrentItem(currentPager.getCurrentItem() + 1);
            // The stepper is updated only after setCurrentItem, so it runs against the new page.
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else if (i == 1) {
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            pager.setCurrentItem(2);
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else if (i == 2) {
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            pager.setCurrentItem(0);
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else {
            // Kinds other than 0 to 2 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
