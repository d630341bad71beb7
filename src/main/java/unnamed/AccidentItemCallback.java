/*
 * Turns a click on an accident in the list into one of three actions, picked by kind: opening its
 * file screen, opening its map detail, or starting its deletion. The first two put the clicked
 * CarAccidentView into a Bundle and navigate the AccidentFragment's NavController. The third
 * copies the accident's fields into UpdateAccidentParams and runs DeleteAccidentCoroutine on the
 * AccidentViewModel's scope.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.accident.insert.UpdateAccidentParams;
import app.core.util.AppHelpers;
import accident.ui.DeleteAccidentCoroutine;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.AccidentFragment;
import com.zalteto.srat.presentation.ui.accident.AccidentViewModel;
import com.zalteto.srat.presentation.ui.accident.CarAccidentView;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccidentItemCallback implements Function1<CarAccidentView, Unit> {
    // Selects the action run for the clicked accident.
    public final int kind;
    /**
     * Held as Object but cast to AccidentFragment in every branch, so any other value fails with a
     * ClassCastException on the first click.
     */
    public final Object fragment;

    /**
     * Neither argument is checked here; a kind other than 0, 1 or 2 fails only when invoke runs.
     */
    public AccidentItemCallback(int kind, Object obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final Unit invoke(CarAccidentView obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        if (i == 0) {
            CarAccidentView carAccidentView = (CarAccidentView) obj;
            NavController controller = NavHostFragment.findNavController((AccidentFragment) this.fragment);
            int id = carAccidentView.getId();
            Bundle bundle = new Bundle();
            // The id goes in twice: alone under carAccidentId, and inside the whole view under
            // accidentGeneralData.
            bundle.putInt("carAccidentId", id);
            // The check is on the class, not the instance, so every call takes the same branch. If
            // CarAccidentView were neither Parcelable nor Serializable, the throw would come
            // before any navigation.
            if (Parcelable.class.isAssignableFrom(CarAccidentView.class)) {
                bundle.putParcelable("accidentGeneralData", carAccidentView);
            } else if (Serializable.class.isAssignableFrom(CarAccidentView.class)) {
                bundle.putSerializable("accidentGeneralData", (Serializable) (Object) carAccidentView);
            } else {
                throw new UnsupportedOperationException(CarAccidentView.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            controller.navigate(R.id.to_accidentFile, bundle);
            return unit;
        } else if (i == 1) {
            CarAccidentView carAccidentView = (CarAccidentView) obj;
            NavController controller = NavHostFragment.findNavController((AccidentFragment) this.fragment);
            // Unlike kind 0, only the whole view is passed, under carAccident, with no separate
            // id.
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(CarAccidentView.class)) {
                bundle.putParcelable("carAccident", carAccidentView);
            } else if (Serializable.class.isAssignableFrom(CarAccidentView.class)) {
                bundle.putSerializable("carAccident", (Serializable) (Object) carAccidentView);
            } else {
                throw new UnsupportedOperationException(CarAccidentView.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            controller.navigate(R.id.to_accidentMapDetail, bundle);
            return unit;
        } else if (i == 2) {
            CarAccidentView carAccidentView = (CarAccidentView) obj;
            AccidentViewModel viewModel = AccidentFragment.getViewModel((AccidentFragment) this.fragment);
            // A null view model stops here with a NullPointerException, before any field is read.
            Objects.requireNonNull(viewModel);
            int id = carAccidentView.getId();
            String internalCode = carAccidentView.getInternalCode();
            String externalCode = carAccidentView.getExternalCode();
            String date = carAccidentView.getDate();
            String time = carAccidentView.getTime();
            int typeId = carAccidentView.getTypeId();
            String address = carAccidentView.getAddress();
            String factDetail = carAccidentView.getFactDetail();
            double latitude = AppHelpers.toDouble(carAccidentView.getLatitude());
            double longitude = AppHelpers.toDouble(carAccidentView.getLongitude());
            String department = carAccidentView.getDepartment();
            String province = carAccidentView.getProvince();
            String district = carAccidentView.getDistrict();
            CarAccidentView.AccidentFileView fileForId = carAccidentView.getAccidentFile();
            // Example: an accident with no file gets file id 0 and, below, empty strings for the
            // document name, original name and description. A file whose name is null also yields
            // an empty string for that name.
            int fileId = fileForId != null ? fileForId.getCarAccidentFileId() : 0;
            CarAccidentView.AccidentFileView fileForName = carAccidentView.getAccidentFile();
            String documentName;
            if (fileForName == null || (documentName = fileForName.getDocumentName()) == null) {
                documentName = "";
            }
            CarAccidentView.AccidentFileView fileForOriginalName = carAccidentView.getAccidentFile();
            String originalDocumentName;
            if (fileForOriginalName == null || (originalDocumentName = fileForOriginalName.getOriginalDocumentName()) == null) {
                originalDocumentName = "";
            }
            CarAccidentView.AccidentFileView fileForDescription = carAccidentView.getAccidentFile();
            String fileDescription;
            if (fileForDescription == null || (fileDescription = fileForDescription.getFileDescription()) == null) {
                fileDescription = "";
            }
            // The arguments follow the view's fields in order, with false passed just before the
            // police station id.
            UpdateAccidentParams updateAccidentParams = new UpdateAccidentParams(id, internalCode, externalCode, date, time, typeId, address, factDetail, latitude, longitude, department, province, district, fileId, documentName, originalDocumentName, fileDescription, false, carAccidentView.getPoliceStationId());
            // Launched on the view model's viewModelScope, so the deletion is cancelled if the
            // view model is cleared. The callback returns at once without waiting for it.
            AppHelpers.launch(ViewModelKt.getViewModelScope(viewModel), new DeleteAccidentCoroutine(viewModel, updateAccidentParams, carAccidentView));
            return unit;
        } else {
            // Throwing null raises a NullPointerException, so an unknown kind ends here.
            throw null;
        }
    }
}
