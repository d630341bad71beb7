/*
 * Holds direct references to the views of the fragment_accident_information layout, so callers
 * reach each field without repeated lookups. inflate creates the view tree from the layout and
 * hands its root to bind. bind looks up each child by id and passes all of them, in a fixed order,
 * to the constructor. The object keeps no state beyond these final references, which point into
 * the view tree it was built from.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;

/**
 * View binding of fragment_accident_information: the general information tab of the accident edition.
 */
public final class AccidentBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to FrameLayout, so binding a
     * view of another class throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextInputEditText edtExternalCode;

    @NonNull
    public final TextInputEditText edtInternalCode;

    @NonNull
    public final TextInputEditText edtAddress;

    @NonNull
    public final TextInputEditText edtLatitude;

    @NonNull
    public final TextInputEditText edtLongitude;

    @NonNull
    public final TextInputEditText edtDate;

    @NonNull
    public final TextInputEditText edtTime;

    @NonNull
    public final TextInputEditText edtAccidentType;

    @NonNull
    public final TextInputEditText edtPoliceStation;

    @NonNull
    public final TextInputEditText edtDetail;

    @NonNull
    public final TextInputEditText edtImage;

    @NonNull
    public final TextInputEditText edtDescription;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Button btnSave;

    /**
     * Arguments are stored exactly as given. Thirteen of them in a row share the type
     * TextInputEditText, so swapping two compiles and wires a field to the wrong view.
     */
    public AccidentBinding(@NonNull FrameLayout rootView, @NonNull MapView map, @NonNull TextInputEditText edtExternalCode, @NonNull TextInputEditText edtInternalCode, @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtLatitude, @NonNull TextInputEditText edtLongitude, @NonNull TextInputEditText edtDate, @NonNull TextInputEditText edtTime, @NonNull TextInputEditText edtAccidentType, @NonNull TextInputEditText edtPoliceStation, @NonNull TextInputEditText edtDetail, @NonNull TextInputEditText edtImage, @NonNull TextInputEditText edtDescription, @NonNull TextView tvMessage, @NonNull Button btnSave) {
        this.rootView = rootView;
        this.map = map;
        this.edtExternalCode = edtExternalCode;
        this.edtInternalCode = edtInternalCode;
        this.edtAddress = edtAddress;
        this.edtLatitude = edtLatitude;
        this.edtLongitude = edtLongitude;
        this.edtDate = edtDate;
        this.edtTime = edtTime;
        this.edtAccidentType = edtAccidentType;
        this.edtPoliceStation = edtPoliceStation;
        this.edtDetail = edtDetail;
        this.edtImage = edtImage;
        this.edtDescription = edtDescription;
        this.tvMessage = tvMessage;
        this.btnSave = btnSave;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccidentBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false because inflating with true would
        // return the parent instead of the layout root. The parent is still passed so the root
        // gets layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_accident_information, parent, false);
        // Attaching is done here by hand. A true flag with a null parent throws
        // NullPointerException at addView, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccidentBinding bind(@NonNull View rootView) {
        // Each child is looked up with findViewById and cast to its field's type, and the argument
        // order must match the constructor's parameter order.
        return new AccidentBinding((FrameLayout) rootView, (MapView) rootView.findViewById(R.id.map),
                (TextInputEditText) rootView.findViewById(R.id.edtExternalCode),
                (TextInputEditText) rootView.findViewById(R.id.edtInternalCode),
                (TextInputEditText) rootView.findViewById(R.id.edtAddress),
                (TextInputEditText) rootView.findViewById(R.id.edtLatitude),
                (TextInputEditText) rootView.findViewById(R.id.edtLongitude),
                (TextInputEditText) rootView.findViewById(R.id.edtDate),
                (TextInputEditText) rootView.findViewById(R.id.edtTime),
                (TextInputEditText) rootView.findViewById(R.id.edtAccidentType),
                (TextInputEditText) rootView.findViewById(R.id.edtPoliceStation),
                (TextInputEditText) rootView.findViewById(R.id.edtDetail),
                (TextInputEditText) rootView.findViewById(R.id.edtImage),
                (TextInputEditText) rootView.findViewById(R.id.edtDescription),
                (TextView) rootView.findViewById(R.id.tvMessage), (Button) rootView.findViewById(R.id.btnSave));
    }
}
