/*
 * Stand-in for the Google Places search screen (a Play services service that can't run here) at the
 * googleSearchFragment destination: a plain screen the user can go back from. Nothing reads a result from it.
 */
package stubs.places;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** A screen that says place search is not available here, with a button back. */
public class PlaceSearchFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(requireContext());
        message.setText("Búsqueda de lugares no disponible");
        layout.addView(message);
        Button back = new Button(requireContext());
        back.setText("Volver");
        back.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        layout.addView(back);
        return layout;
    }
}
