/*
 * Binds fragment_user_detail, the profile screen: a back button, picture, full name, description,
 * name fields, cellphone, and two input layouts each with a text view inside. Only the
 * three-argument inflate exists, so every caller states the parent and whether to attach. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id and feeds the
 * results positionally into the public constructor. getRoot returns the ScrollView.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.R;

/**
 * View binding of fragment_user_detail, the profile screen (UserDetailFragment).
 */
public final class FragmentUserDetailBinding {
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final Button backAction;

    @NonNull
    public final ImageView profilePic;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final TextView profileDescription;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView lastname1;

    @NonNull
    public final TextView lastname2;

    @NonNull
    public final TextView cellphone;

    /**
     * The wrapper and the text view inside it are bound separately, so the container and its
     * content can each be reached directly.
     */
    @NonNull
    public final TextInputLayout textInputLayoutPoliceStation;

    @NonNull
    public final TextView policeStation;

    @NonNull
    public final TextInputLayout textInputLayoutUpiat;

    @NonNull
    public final TextView upiat;

    /**
     * Arguments are stored by position; bind must supply them in exactly this order.
     */
    public FragmentUserDetailBinding(
        @NonNull ScrollView rootLayout, @NonNull Button backAction, @NonNull ImageView profilePic,
            @NonNull TextView fullName, @NonNull TextView profileDescription,
            @NonNull TextView name, @NonNull TextView lastname1, @NonNull TextView lastname2,
            @NonNull TextView cellphone, @NonNull TextInputLayout textInputLayoutPoliceStation,
            @NonNull TextView policeStation, @NonNull TextInputLayout textInputLayoutUpiat,
            @NonNull TextView upiat
    ) {
        this.rootLayout = rootLayout;
        this.backAction = backAction;
        this.profilePic = profilePic;
        this.fullName = fullName;
        this.profileDescription = profileDescription;
        this.name = name;
        this.lastname1 = lastname1;
        this.lastname2 = lastname2;
        this.cellphone = cellphone;
        this.textInputLayoutPoliceStation = textInputLayoutPoliceStation;
        this.policeStation = policeStation;
        this.textInputLayoutUpiat = textInputLayoutUpiat;
        this.upiat = upiat;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the root gets layout parameters of the parent's type without
        // being added; addView attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDetailBinding bind(@NonNull View rootView) {
        // The root must be the ScrollView. Several parameters are TextViews in a row, so a lookup
        // placed at the wrong position compiles and binds the wrong view.
        return new FragmentUserDetailBinding((ScrollView) rootView,
                rootView.findViewById(R.id.backAction), rootView.findViewById(R.id.profilePic),
                rootView.findViewById(R.id.fullName), rootView.findViewById(R.id.profileDescription),
                rootView.findViewById(R.id.name), rootView.findViewById(R.id.lastname1),
                rootView.findViewById(R.id.lastname2), rootView.findViewById(R.id.cellphone),
                rootView.findViewById(R.id.textInputLayoutPoliceStation),
                rootView.findViewById(R.id.policeStation),
                rootView.findViewById(R.id.textInputLayoutUpiat), rootView.findViewById(R.id.upiat));
    }
}
