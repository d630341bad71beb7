/*
 * Copies the fields of each emitted accident view into the step-4 fragment's text views, replacing
 * what they showed before.
 */
package accident.ui

import com.zalteto.srat.presentation.ui.accident.CarAccidentView

class AccidentDetailObserver(private val fragment: NewAccidentStep4Fragment): androidx.lifecycle.Observer<CarAccidentView> {
    override fun onChanged(carAccidentView: CarAccidentView) {
        fragment.binding.tvAccidentType.setText(carAccidentView.typeDescription)
        fragment.binding.tvDate.setText(carAccidentView.date)
        fragment.binding.tvTime.setText(carAccidentView.time)
        fragment.binding.tvDetailPoliceStation.setText(carAccidentView.policeStation)

        // When the accident has no file, orEmpty makes the description an empty string. The image
        // name below is passed on as possibly null.
        fragment.binding.tvAccidentDescription.setText(carAccidentView.accidentFile?.fileDescription.orEmpty())
        fragment.binding.tvAccidentDetail.setText(carAccidentView.factDetail)

        fragment.binding.tvImage.setText(carAccidentView.accidentFile?.originalDocumentName)
    }
}
