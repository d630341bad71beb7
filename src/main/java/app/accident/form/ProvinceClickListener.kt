/*
 * Opens a picker limited to the provinces of the department now shown, and clears the district
 * field when the picked province differs from the one shown before.
 */
package app.accident.form

import android.view.View
import app.accident.databinding.FragmentFiltersBinding
import app.core.util.findCodeByDescription
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R

class ProvinceClickListener(
    private val binding: FragmentFiltersBinding,
    private val fragment: BaseFilterSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mProvince = binding.edtProvince.text.toString()
        // Finds the department code by matching the department field's text against item
        // descriptions. Only provinces whose departmentCode equals that code are offered.
        val departmentId =
            fragment.getDepartmentItems().map { it.defaultItem() }.findCodeByDescription(binding.edtDepartment.text)
        val provinces = fragment.getProvinceItems().filter { it.departmentCode == departmentId }
            .map { it.defaultItem() }
        fragment.showSpinnerPicker(
            provinces, fragment.getString(R.string.accident_general_info_province), binding.edtProvince
        ) {
            if (it.description != mProvince) {
                binding.edtDistrict.setText("")
            }
        }
    }
}
