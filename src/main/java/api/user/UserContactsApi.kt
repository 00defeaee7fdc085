package api.user

import ru.mivevik.feature.user.data.model.UserInfoResponse
import sv.f_2

interface UserContactsApi {

    /**
     * Suspend function, so callers must invoke it from a coroutine or another suspend function.
     */
    @f_2("user/contacts/")
    suspend fun getContacts(): UserInfoResponse
}
