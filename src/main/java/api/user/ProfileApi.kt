package api.user

/** The profile service: the user contacts of [UserContactsApi]. */
typealias ProfileApi = UserContactsApi
