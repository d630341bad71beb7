/*
 * Click listener for one car accident entry that forwards the click to one of four callbacks
 * chosen by kind: 0 file, 1 code, 2 map and 3 delete. Kinds 0, 2 and 3 pass the whole
 * CarAccidentView. Kind 1 passes its external code and id instead.
 */
package unnamed;

import android.view.View;

import com.zalteto.srat.presentation.ui.accident.CarAccidentView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarAccidentClickListener implements View.OnClickListener {
    public final Object extraHandlerH;
    public final Object extraHandlerI;
    // Selects which handler receives the click.
    public final int kind;
    /**
     * The entry that the callbacks receive. It is cast to CarAccidentView on each click.
     */
    public final Object carAccident;
    public final Object onFileClick;
    /**
     * Two-argument callback that takes the external code string and the Integer id.
     */
    public final Object onCodeClick;
    public final Object onMapClick;
    public final Object onDeleteClick;

    public CarAccidentClickListener(int kind, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.kind = kind;
        this.carAccident = obj;
        this.extraHandlerH = obj2;
        this.extraHandlerI = obj3;
        this.onFileClick = obj4;
        this.onCodeClick = obj5;
        this.onMapClick = obj6;
        this.onDeleteClick = obj7;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((Function1<CarAccidentView, ?>) this.onFileClick).invoke((CarAccidentView) this.carAccident);
        } else if (i == 1) {
            ((Function2<String, Integer, ?>) this.onCodeClick).invoke(((CarAccidentView) this.carAccident).getExternalCode(), ((CarAccidentView) this.carAccident).getId());
        } else if (i == 2) {
            ((Function1<CarAccidentView, ?>) this.onMapClick).invoke((CarAccidentView) this.carAccident);
        } else if (i == 3) {
            ((Function1<CarAccidentView, ?>) this.onDeleteClick).invoke((CarAccidentView) this.carAccident);
        } else {
            // Kinds outside 0 to 3 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
