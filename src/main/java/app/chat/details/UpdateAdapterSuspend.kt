/*
 * Suspending action that makes the fragment's adapter rebind all its items and never uses the
 * scope.
 */
package app.chat.details

import kotlinx.coroutines.CoroutineScope

class UpdateAdapterSuspend(val fragment: ChatDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.notifyDataSetChanged()
    }
}
