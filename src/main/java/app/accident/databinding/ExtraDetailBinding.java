/*
 * Binds the item_accident_general_info layout so callers can fill the accident's general data
 * through typed fields. inflate creates the layout, and bind resolves fourteen text views by id
 * and passes them, with the root, to the constructor in a fixed order. The object only keeps
 * references and formats nothing.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalteto.srat.R;

/**
 * View binding of the general data of an accident in the accident file (item_accident_general_info).
 */
public final class ExtraDetailBinding {
    /**
     * Public, and also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvPoliceStation;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLongitude;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvDescription;

    /**
     * Every parameter after the root is a TextView, so the compiler cannot catch two arguments in
     * the wrong order. Keep this list and the one in bind aligned.
     */
    public ExtraDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvDepartment, @NonNull TextView tvProvince, @NonNull TextView tvDistrict, @NonNull TextView tvPoliceStation, @NonNull TextView tvType, @NonNull TextView tvAddress, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude, @NonNull TextView tvDetail, @NonNull TextView tvImage, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvDepartment = tvDepartment;
        this.tvProvince = tvProvince;
        this.tvDistrict = tvDistrict;
        this.tvPoliceStation = tvPoliceStation;
        this.tvType = tvType;
        this.tvAddress = tvAddress;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvDetail = tvDetail;
        this.tvImage = tvImage;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument inflate; a caller without a parent passes null and false.
     */
    @NonNull
    public static ExtraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false here keeps the returned view as the layout root. The flag is
        // honoured below with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_accident_general_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraDetailBinding bind(@NonNull View rootView) {
        // Each lookup is cast to TextView and the root to LinearLayout; a root of another class
        // throws ClassCastException.
        return new ExtraDetailBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvCode), (TextView) rootView.findViewById(R.id.tvDate), (TextView) rootView.findViewById(R.id.tvTime), (TextView) rootView.findViewById(R.id.tvDepartment), (TextView) rootView.findViewById(R.id.tvProvince), (TextView) rootView.findViewById(R.id.tvDistrict), (TextView) rootView.findViewById(R.id.tvPoliceStation), (TextView) rootView.findViewById(R.id.tvType), (TextView) rootView.findViewById(R.id.tvAddress), (TextView) rootView.findViewById(R.id.tvLatitude), (TextView) rootView.findViewById(R.id.tvLongitude), (TextView) rootView.findViewById(R.id.tvDetail), (TextView) rootView.findViewById(R.id.tvImage), (TextView) rootView.findViewById(R.id.tvDescription));
    }
}
