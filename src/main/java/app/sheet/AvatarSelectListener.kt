package app.sheet

import userprofile.UserGender

/** Called with the avatar tapped in the avatar sheet's list. */
typealias AvatarSelectListener = (UserGender) -> Unit
