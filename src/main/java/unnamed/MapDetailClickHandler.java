/*
 * Handles map screen clicks with a selector fixed at construction. Selector 0 navigates up from
 * the detail fragment, while selectors 1 and 2 swap visibility between a totals button and an info
 * card.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.accident.databinding.MapScreenBinding;

import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapDetailClickHandler implements View.OnClickListener
{
    /**
     * Holds an AccidentMapDetailFragment for selector 0 or a MapScreenBinding for selectors 1 and
     * 2; each case casts it accordingly.
     */
    public final Object infoWindow;
    public final int selector;

    @Override
    public final void onClick(View view) {

        switch (this.selector) {
            case 0:
                NavHostFragment.findNavController((AccidentMapDetailFragment) this.infoWindow).navigateUp();
                break;

            case 1:

                View totalButton = ((MapScreenBinding) this.infoWindow).leftButton;
                Intrinsics.checkNotNullExpressionValue(totalButton, "btnTotal");
                // 4 is View.INVISIBLE, so the button keeps its layout space; 0 is View.VISIBLE.
                totalButton.setVisibility(4);
                View totalsCard = ((MapScreenBinding) this.infoWindow).infoCard;
                Intrinsics.checkNotNullExpressionValue(totalsCard, "cardTotals");
                totalsCard.setVisibility(0);

                break;

            case 2:

                View shownButton = ((MapScreenBinding) this.infoWindow).leftButton;
                Intrinsics.checkNotNullExpressionValue(shownButton, "btnTotal");
                shownButton.setVisibility(0);
                View hiddenCard = ((MapScreenBinding) this.infoWindow).infoCard;
                Intrinsics.checkNotNullExpressionValue(hiddenCard, "cardTotals");
                // 8 is View.GONE, so the card gives up its space; selector 2 undoes what selector
                // 1 did.
                hiddenCard.setVisibility(8);

                break;

            default:
                // Any other selector throws NullPointerException.
                throw null;
        }
    }

    public MapDetailClickHandler(int selector, Object infoWindow) {

        this.selector = selector;
        this.infoWindow = infoWindow;
    }
}
