/*
 * Acts as a (code, id) callback that navigates from the accident fragment along
 * R.id.to_accidentEdition, passing the code as carAccidentCode and the id as carAccidentId.
 */
package accident.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.AccidentFragment

class EditionNavigator(private val fragment: AccidentFragment) : (String, Int) -> Unit {

    override fun invoke(externalAccidentCode: String, accidentId: Int) {
        fragment.findNavController().navigate(R.id.to_accidentEdition, Bundle().apply {
            putString("carAccidentCode", externalAccidentCode)
            putInt("carAccidentId", accidentId)
        })
    }
}
