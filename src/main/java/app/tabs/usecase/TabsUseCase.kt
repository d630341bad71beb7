package app.tabs.usecase

import app.accident.entity.LegendEntity
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Returns the fixed list of legend entries shown with the tabs.
 */
class TabsUseCase(dispatcher: CoroutineDispatcher) :
    SuspendUseCase<Unit, Any?>(dispatcher) {
    /**
     * Builds a new two-entry list on each call. The result is typed Any?, so callers must cast it
     * to List<LegendEntity>.
     */
    override suspend fun execute(parameters: Unit): Any? {

            return listOf(
                LegendEntity("#DC143C", "Inicio detalle"),
                LegendEntity("#818181", "Históricos")
            )
    }
}
