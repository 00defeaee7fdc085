package app.sheet

import userprofile.UserGender

/** What an avatar tap hands the chosen gender to. */
typealias AvatarSelectListener = (UserGender) -> Unit
