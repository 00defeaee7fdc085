/*
 * Turns permission keys into PermissionGroup values and reduces them to one granted flag per
 * group. For each group it tracks the event, sets pendingAction state, sends on eventChannel and
 * starts checkPermissionStatus through ViewFinder.launch.
 */
package app.viewmodels

import util3.ViewFinder
import logging.Logger
import permission.PermissionGroup
import permission.analytics.PermissionEventTracker

class SetPermissionStatusJob(private val permissions: Map<String, Boolean>, private val viewModel: MainViewModel) {

    suspend fun run() {
        // A key that fromKey maps to null is dropped, so a map of only unknown keys returns early.
        val changedPermissions = permissions.mapNotNull { (key, isGranted) ->
            PermissionGroup.Companion.fromKey(key)?.let { group -> group to isGranted }
        }
        // A group counts as granted when any of its permissions is granted
        val events = changedPermissions
            .groupBy { (group, _) -> group }
            .mapValues { (_, pairs) -> pairs.any { it.second } }
        if (events.isEmpty()) return
        events.forEach { (group, allowed) ->
            viewModel.userProfile.trackPermissionEvent(PermissionEventTracker.WidgetSpace.Main, group, allowed)
            // Failures are logged, and the next group still runs.
            try {
                viewModel.pendingAction.setState(group, allowed)
                viewModel.eventChannel.send(Unit)
                ViewFinder.launch(viewModel) { viewModel.checkPermissionStatus() }
            } catch (e: Exception) {
                Logger.instance.e(Exception(e))
            }
        }
    }
}
