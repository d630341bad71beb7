/*
 * Fetches a page of InvolvedVehicleEntity for one accident, reading the id and paging values from
 * InvolvedVehicleParams.
 */
package app.accident.insert

import app.accident.entity.InvolvedVehicleEntity
import app.core.result.Resource
import app.core.usecase.UseCase
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadAccidentPersonUseCase(
    private val accidentRepository: AccidentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<InvolvedVehicleParams, Resource<List<InvolvedVehicleEntity>>>(dispatcher) {

    override fun execute(parameters: InvolvedVehicleParams) = with(parameters) {
        // carAccidentId becomes accidentId and take becomes limit, so skip = 20 and take = 10
        // reach the repository as skip 20, limit 10.
        accidentRepository.getInvolvedVehicles(
            accidentId = carAccidentId,
            skip =  skip,
            limit = take
        )
    }
}
