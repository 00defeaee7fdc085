/*
 * Contract for storing a page size and reading settings as an AvatarTypeFlow.
 */
package app.user2

import avatar.AvatarTypeFlow

interface UserSettings {
    fun setPageSize(pageSize: Int)
    fun getSettings(): AvatarTypeFlow
}
