/*
 * Sets the cabinet fragment's avatar image to the drawable of each emitted gender value, replacing
 * it on every emission.
 */
package app.cabinet

import kotlinx.coroutines.flow.FlowCollector
import userprofile.UserGender

internal class AvatarImageCollector(private val fragment: CabinetFragment) : FlowCollector<UserGender> {
    override suspend fun emit(value: UserGender) {
        with(fragment) {
            binding.avatarImageView.setImageResource(
                value.drawableId
            )
        }
    }
}
