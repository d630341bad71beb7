/*
 * Builds a fixed, finite input with flowOf, passes it to AccidentsFlow together with a user code,
 * and compares the collected output. Each Success list is checked as a whole, against copies of
 * the input rows in the same order.
 */
package app.accident.insert

import app.accident.entity.CarAccidentEntity
import app.core.result.ErrorDetail
import app.core.result.Resource
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The accident search stamps the signed-in user's code on every accident it lists (J17), leaving
 * the rest of each row and any failure as they came.
 */
class AccidentsFlowTest {

    /**
     * Every field except the id and the id-derived strings is constant. Data-class equality
     * therefore compares whole rows, so any other field changed by the flow would fail the
     * assertion.
     */
    private fun accident(id: Int) = CarAccidentEntity(
        id, "EXT-$id", "INT-$id", "Activo", 2, "Choque", "Av. Arequipa 100", "2021-03-05", "10:30",
        "-12.05", "-77.04", "detalle", "#DC143C", 3, "LIMA", "LIMA", "MIRAFLORES", null, 7, true,
        "", 1, "COMISARIA MIRAFLORES", 0, 2
    )

    @Test
    fun stampsTheUserCodeOnEveryAccident() = runBlocking {
        val origin = flowOf<Resource<List<CarAccidentEntity>>>(
            Resource.Loading,
            Resource.Success(listOf(accident(1), accident(2)))
        )

        val emitted = AccidentsFlow(origin, "U-42").toList()

        assertEquals(Resource.Loading, emitted[0])
        val rows = (emitted[1] as Resource.Success).data
        assertEquals(listOf(accident(1).copy(appCurrentUserCode = "U-42"), accident(2).copy(appCurrentUserCode = "U-42")), rows)
    }

    @Test
    fun passesAFailureThrough() = runBlocking {
        val failure = Resource.Failure(ErrorDetail.ServerError("sin datos"))

        // An input holding only a failure must yield exactly that one value, so the flow adds no
        // Loading of its own.
        assertEquals(listOf(failure), AccidentsFlow(flowOf(failure), "U-42").toList())
    }
}
