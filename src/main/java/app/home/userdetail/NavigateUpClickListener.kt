/*
 * Click handler that, on any click, moves the fragment's navigation one level up through its
 * NavController.
 */
package app.home.userdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailFragment

class NavigateUpClickListener(private val fragment: UserDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }

}
