/*
 * Runs the third step of the new-accident form. It wires the field click listeners and lets the
 * user attach a photo, either by picking an image document or by capturing one with the camera.
 * The chosen image's stream and name go to the accident view model, which is scoped to the parent
 * fragment. Permission results start the camera or the picker, and activity results keep a file
 * only when its name has an image extension. The capture path needs createImageFile to set
 * currentPhotoPath before the camera returns.
 */
package accident.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.accident.databinding.AccidentStep3Binding
import app.core.util.showToast as showMessage
import app.core.util.showToast as showWarning
import app.ui.helpers.FileUtils
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import com.zalteto.srat.presentation.ui.accident.SearchViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AccidentFormClickListener
import unnamed.PickerClickListener

class NewAccidentStep3Fragment : NewAccidentStep3FragmentBase() {
	@JvmField var policeStationId: Int? = 0
	lateinit var binding: AccidentStep3Binding
	private lateinit var currentPhotoPath: String
	/**
	 * Scoped to the parent fragment, so every fragment under that parent that asks this way gets
	 * the same instance.
	 */
	val accidentViewModel: NewAccidentViewModel by viewModels(ownerProducer = { requireParentFragment() })
	private val searchViewModel: SearchViewModel by viewModels()
	var currentLocation: LatLng? = null


	@Throws(IOException::class)
	private fun createImageFile(): File {
		// createTempFile adds a random part between the prefix and .jpg, so two photos taken in
		// the same second still get different files.
		val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(Date())
		val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		return File.createTempFile("PHOTO_${timeStamp}", ".jpg", storageDir).apply {
			// Kept so onActivityResult can reopen the file the camera wrote. A capture result that
			// arrives before this is set throws, because the lateinit is still uninitialized.
			currentPhotoPath = absolutePath
		}
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			REQUEST_OPEN_DOCUMENT -> {
				// The stream is opened before the name check, so each rejection path closes it: a
				// name without an image extension, or a name that cannot be resolved.
				if (resultCode == Activity.RESULT_OK && data != null) {
					data.data?.let { uri ->
						requireContext().contentResolver.openInputStream(uri)?.let { stream ->
							FileUtils.getFileName(requireContext(), uri)?.let {
								// On acceptance the stream stays open and passes, inside
								// AccidentFileView, to the view model.
								if (with(FileUtils) { it.hasImageExtension() }) {
									binding.imageInput.setText(it)
									accidentViewModel.setAccidentFileView(AccidentFileView(stream, it))
								} else {
									showWarning(R.string.warning_only_image_file)
									stream.close()
								}
							} ?: stream.close()
						}
					}
				}
			}
			REQUEST_IMAGE_CAPTURE -> {
				// A cancelled capture wrote nothing, so no image is kept.
				if (resultCode != Activity.RESULT_OK) return
				// The file is read back through its plain path, not through the FileProvider Uri
				// that was given to the camera.
				val imageUri = Uri.fromFile(File(currentPhotoPath))
				requireContext().contentResolver.openInputStream(imageUri)?.let { stream ->
					FileUtils.getFileName(requireContext(), imageUri)?.let {
						if (with(FileUtils) { it.hasImageExtension() }) {
							binding.imageInput.setText(it)
							accidentViewModel.setAccidentFileView(AccidentFileView(stream, it))
						} else {
							showWarning(R.string.warning_only_image_file)
							stream.close()
						}
					} ?: stream.close()
				}
			}
		}
	}

	fun launchCamera() {
		Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
			intent.resolveActivity(requireContext().packageManager)?.also {
				val photoFile: File? = try {
					createImageFile()
				} catch (ex: IOException) {
					// A failed file creation leaves photoFile null, which falls through to the
					// warning below.
					null
				}
				photoFile?.also {
					val photoUri =
						FileProvider.getUriForFile(requireContext(), FILE_PROVIDER_AUTHORITY, it)
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
					startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
				} ?: showWarning("No se pudo crear el archivo de la foto.")
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Inflated with the fragment's own layoutInflater and not attached to the container, as a
		// fragment root view must be.
		binding = AccidentStep3Binding.inflate(layoutInflater)
		return binding.root
	}

	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray
	) {
		when (requestCode) {
			CAMERA_PERMISSION_REQUEST_CODE -> {
				// Only the first result is checked. An empty array, which is what an interrupted
				// request returns, counts as refused.
				if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					launchCamera()
				} else {
					showMessage(R.string.permission_needed_msg)
				}
			}
			READ_EXTERNAL_STORAGE_PERMISSION_CODE -> {
				if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent(Intent.ACTION_OPEN_DOCUMENT).also {
						// Restricts the picker to image MIME types, but onActivityResult still
						// checks the file name.
						it.type = "image/*"
						startActivityForResult(it, REQUEST_OPEN_DOCUMENT)
					}
				} else {
					showMessage(R.string.permission_needed_msg)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = this.binding
		// Listeners of the same class differ only in the number passed alongside this fragment.
		binding.continueAction.setOnClickListener(AccidentFormClickListener(0, binding, this))
		binding.cancelAction.setOnClickListener(PickerClickListener(0, this))
		binding.accidentTypeView.setOnClickListener(AccidentFormClickListener(1, binding, this))
		binding.dateView.setOnClickListener(PickerClickListener(1, this))
		binding.timeView.setOnClickListener(PickerClickListener(2, this))
		binding.imgView.setOnClickListener(PickerClickListener(3, this))
		binding.policeStationView.setOnClickListener(PickerClickListener(4, this))

		// Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
		// stale binding.
		accidentViewModel.carAccidentDetail.observe(viewLifecycleOwner, LatLngObserver(this))
		searchViewModel.count.observe(viewLifecycleOwner, PoliceStationIdObserver(this))
		searchViewModel.label.observe(viewLifecycleOwner, PoliceStationNameObserver(this))
	}

	companion object

	{
		// Each callback picks its branch by comparing against these codes, so codes handled in the
		// same callback must stay distinct.
		private const val CAMERA_PERMISSION_REQUEST_CODE = 100
		private const val READ_EXTERNAL_STORAGE_PERMISSION_CODE = 40
		private const val REQUEST_OPEN_DOCUMENT = 10
		private const val REQUEST_IMAGE_CAPTURE = 20
		private const val FILE_PROVIDER_AUTHORITY = "com.zalteto.srat.fileprovider"
		const val DEFAULT_VALUE = 0
	}
}
