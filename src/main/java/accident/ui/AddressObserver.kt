/*
 * Fills the fragment's department, province and district fields from each emitted place, replacing
 * their previous text.
 */
package accident.ui

class AddressObserver(private val fragment: NewAccidentStep4Fragment) : androidx.lifecycle.Observer<PlaceByLatLngView> {
    override fun onChanged(it: PlaceByLatLngView) {
        fragment.binding.tvDepartment.setText(it.department)
        fragment.binding.tvProvince.setText(it.province)
        fragment.binding.tvDistrict.setText(it.district)
    }
}
