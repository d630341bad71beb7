/*
 * Save button of the image dialog in step 4 of the new accident flow. It dismisses the dialog,
 * records on the fragment whether a refresh is pending, and uploads the file held in the view
 * model's insert result. Kind 0 sets the pending flag and kind 1 clears it, and the upload steps
 * are the same for both.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import accident.ui.NewAccidentStep4Fragment;
import accident.ui.AccidentFileView;
import app.core.util.AppHelpers;
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel;

import java.io.InputStream;

import timber.log.Timber;

public final class ImageSaveClickListener implements View.OnClickListener {
    // Selects whether a refresh is left pending after the upload.
    public final int kind;
    public final Object fragment;
    public final Object dialog;

    public ImageSaveClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.fragment = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        InputStream inputStream;
        int i = this.kind;
        if (i == 0) {
            ((Dialog) this.dialog).dismiss();
            NewAccidentStep4Fragment step4Fragment = (NewAccidentStep4Fragment) this.fragment;
            // The flag is set before the file check, so it changes even when no upload starts.
            step4Fragment.hasPendingRefresh = true;
            AccidentFileView selectedFile = step4Fragment.getViewModel().getInsertResult().getValue();
            // The upload runs only when an insert result exists and has a stream. If either one is
            // missing, control falls through to the log and the toast.
            if (!(selectedFile == null || (inputStream = selectedFile.getFileStream()) == null)) {
                ((NewAccidentStep4Fragment) this.fragment).getViewModel().uploadFile(inputStream, selectedFile.getFileName());
                return;
            }
            Timber.d("maybe just trying to save without file");
            AppHelpers.showToast((NewAccidentStep4Fragment) this.fragment, "No hay imagen seleccionada.");
        } else if (i == 1) {
            ((Dialog) this.dialog).dismiss();
            NewAccidentStep4Fragment step4Fragment = (NewAccidentStep4Fragment) this.fragment;
            step4Fragment.hasPendingRefresh = false;
            AccidentFileView selectedFile = step4Fragment.getViewModel().getInsertResult().getValue();
            if (!(selectedFile == null || (inputStream = selectedFile.getFileStream()) == null)) {
                ((NewAccidentStep4Fragment) this.fragment).getViewModel().uploadFile(inputStream, selectedFile.getFileName());
                return;
            }
            Timber.d("maybe just trying to save without file");
            AppHelpers.showToast((NewAccidentStep4Fragment) this.fragment, "No hay imagen seleccionada.");
        } else {
            // Kinds other than 0 and 1 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
