package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zalteto.srat.presentation.ui.accident.NewAccidentFragment;

/**
 * One-argument callback that moves the pager of NewAccidentFragment and then refreshes its
 * stepper.
 */
public final class AccidentPageNavigator extends v0.l.c.k implements v0.l.b.l {
    // Selects which page the pager moves to.
    public final int kind;
    public final Object fragment;

    public AccidentPageNavigator(int kind, Object obj) {
        super(1);
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final Object o(Object obj) {
        // Every branch returns this same value.
        v0.g unit = v0.g.a;
        int i = this.kind;
        if (i == 0) {
            v0.g value = (v0.g) obj;
            v0.l.c.j.e(value, "it");
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            v0.l.c.j.d(pager, "binding.viewpager");
            // The current page is read when the call runs, so kind 0 always advances one page from
            // where the pager stands. For example, page 1 becomes 2.
            ViewPager2 currentPager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            v0.l.c.j.d(currentPager, "binding.viewpager");
            pager.setCurrentItem(currentPager.getCurrentItem() + 1);
            // The stepper is refreshed after the page change so it shows the new position.
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else if (i == 1) {
            v0.g value = (v0.g) obj;
            v0.l.c.j.e(value, "it");
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            v0.l.c.j.d(pager, "binding.viewpager");
            // Kind 1 jumps straight to page 2 and kind 2 goes back to page 0, whatever the current
            // page.
            pager.setCurrentItem(2);
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else if (i == 2) {
            v0.g value = (v0.g) obj;
            v0.l.c.j.e(value, "it");
            ViewPager2 pager = NewAccidentFragment.requireBinding((NewAccidentFragment) this.fragment).viewpager;
            v0.l.c.j.d(pager, "binding.viewpager");
            pager.setCurrentItem(0);
            NewAccidentFragment.updateStepper((NewAccidentFragment) this.fragment);
            return unit;
        } else {
            throw null;
        }
    }
}
