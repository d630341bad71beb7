package app.accident.insert

import app.accident.entity.FileReference
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UploadFileUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UploadFileParams, Resource<FileReference>>(dispatcher) {

    override fun execute(parameters: UploadFileParams) = with(parameters) {
        // The stream and file name go to uploadEvidence unchanged, and a single FileReference is the
        // result type.
        accidentRepository.uploadEvidence(file, fileName)
    }


}
