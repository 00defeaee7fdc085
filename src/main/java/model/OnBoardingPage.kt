package model

import permission.PermissionGroup

/** One page of the onboarding; id names it in analytics. */
sealed class OnBoardingPage(val id: String?) {
    val idOrThrow: String
        get() = checkNotNull(id) { "onboarding page without id" }
}

/** A slide: an icon ([content]) above its text ([title]), with the button it shows, if any. */
class PagerItem(id: String?, val title: Int, val content: Int, val button: Button?) : OnBoardingPage(id) {
    class Button(val text: Int, val action: Action)

    enum class Action { NextPage, FinishOnBoarding }
}

/** A permission step: asks for [permissionGroup], with its icon, text and the texts of its two buttons. */
class PermissionItem(
    id: String?,
    val permissionGroup: PermissionGroup,
    val title: Int,
    val icon: Int,
    val allowText: Int,
    val skipText: Int,
) : OnBoardingPage(id)
