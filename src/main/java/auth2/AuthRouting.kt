package auth2

import androidx.core.os.bundleOf
import app.checkout.config.ApiEndpoints
import app.fragments.ScopedListScreen
import app.fragments.Screens
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import app.profile.ProfileFragment
import language.change.ChangeLanguageBottomSheet

/** The language settings: the language sheet, opened as a screen of its own. */
fun AppRouter.toLanguageSettings() =
    forward(FragmentScreen("language_settings") { ChangeLanguageBottomSheet() }, true)

/** The sign-in screen (phone number, then the code from the ID service). */
fun AppRouter.toLoginWithMyId() = forward(Screens.notSignedScreen(), true)

/** The personal-data form, handed the region code of the chosen city under "city_code". */
fun AppRouter.toFillingOutPersonalInfo(cityCode: String) =
    forward(FragmentScreen("profile") { ProfileFragment().apply { arguments = bundleOf("city_code" to cityCode) } }, true)

/** The city list of this router's scope; the chosen city comes back under "key_chosen_city". */
fun AppRouter.changeCityField() = forward(FragmentScreen("cities", ScopedListScreen(scopeId.orEmpty())), true)

/** The orders screen on its current-orders tab. */
fun AppRouter.toCurrentOrdersTab() = forward(Screens.ordersListScreen(), true)

/** The web cabinet (the account pages of the ID service) at the page [screen] names. */
fun AppRouter.toCabinetWebFragment(screen: Screen) = forward(
    Screens.webViewScreen(
        ApiEndpoints.apiConfig.services.uzumId.buildUpon().appendEncodedPath(screen.path).build().toString(),
        null,
        null
    ),
    true
)
