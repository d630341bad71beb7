package app.accident.form

import android.view.View
import app.accident.databinding.AccidentFormBinding
import com.zalteto.srat.R

class ProvinceClickListener(
    private val binding: AccidentFormBinding,
    private val fragment: BaseFilterSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mProvince = binding.edtProvince.text.toString()
        // Null when the department text matches no item description.
        val departmentId =
            fragment.provinceItems.map { it.defaultItem() }.findIdByDescription(binding.edtDepartment.text)
        val provinces = fragment.departmentItems.filter { null == departmentId }
            .map { it.defaultItem() }
        showSpinnerPicker(
            fragment, provinces, fragment.getString(R.string.accident_general_info_province), binding.edtProvince
        ) {
            // Picking the same province again keeps the district. Any other pick clears it because
            // it may no longer belong.
            if (it.description != mProvince) {
                binding.edtDistrict.setText("")
            }
        }
    }
}
