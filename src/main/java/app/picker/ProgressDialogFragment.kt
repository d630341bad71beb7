package app.picker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalteto.srat.R

/**
 * Shown by showLoading; because it is not cancelable, back presses and outside touches never close
 * it, only dismissLoading does, so every showLoading needs a matching dismissal.
 */
class ProgressDialogFragment : DialogFragment() {

    // Hace transparente el fondo de la ventana del diálogo.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    // Infla el layout de progreso y hace que el diálogo no sea cancelable.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        return inflater.inflate(R.layout.fragment_progress, container, false)
    }
}
