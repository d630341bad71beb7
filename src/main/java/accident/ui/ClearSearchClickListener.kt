/*
 * Clears the station search field, and the field's text watcher then shows every station again.
 */
package accident.ui

import android.view.View

class ClearSearchClickListener(private val fragment: PoliceStationFragment) : View.OnClickListener {

	override fun onClick(v: View?) {
		with(fragment) {
			binding.edtSearchPoliceStation.setText("")
		}
	}
}
