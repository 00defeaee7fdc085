/*
 * Contract for a callable that streams the current bottom bar tab lists.
 */
package bottomnav

import kotlinx.coroutines.flow.Flow

interface GetBottomNavItems {
    operator fun invoke(): Flow<List<BottomNavItem>>
}
