/*
 * Opens a picker of department items for the department field. When the pick differs from the text
 * shown before the picker opened, it clears the province and district fields that depend on the
 * department.
 */
package app.accident.form

import android.view.View
import app.accident.databinding.FragmentFiltersBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R

class DepartmentClickListener(
    private val binding: FragmentFiltersBinding,
    private val fragment: BaseFilterSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mDepartment = binding.edtDepartment.text.toString()
        val departments = fragment.getDepartmentItems().map { it.defaultItem() }
        fragment.showSpinnerPicker(
            departments,
            fragment.getString(R.string.accident_general_info_department),
            binding.edtDepartment
        ) {
            // Picking the same department again keeps the province and district as they are.
            if (mDepartment != it.description) {
                binding.edtProvince.setText("")
                binding.edtDistrict.setText("")
            }
        }
    }
}
