/*
 * Looks up a single ReniecCitizenEntity by a document-number String, which is passed unchanged to
 * getReniecCitizen.
 */
package app.accident.insert

import app.accident.entity.ReniecCitizenEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class FindByDocumentNumberUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Resource<ReniecCitizenEntity>>(dispatcher) {

    /**
     * An empty or blank number is not rejected here.
     */
    override fun execute(parameters: String) = accidentRepository.getReniecCitizen(parameters)
}
