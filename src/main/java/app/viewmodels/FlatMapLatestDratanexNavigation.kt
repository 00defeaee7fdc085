package app.viewmodels

import bottomnav.BottomNavItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import uz.uzum.app.R

class FlatMapLatestDratanexNavigation(private val viewModel: MainViewModel) {
    /**
     * Emits one Unit only when the dratanex item is present and notificationChannel() is true;
     * otherwise completes empty.
     */
    suspend fun FlowCollector<Unit>.transform(items: List<BottomNavItem>) {
        emitAll(
            flow = if (R.id.navigation_dratanex in items.map { it.id } && viewModel.notificationChannel()) {
                flow { emit(Unit) }
            } else emptyFlow()
        )
    }
}
