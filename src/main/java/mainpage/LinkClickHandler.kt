/*
 * Sends a clicked link and its optional source to the fragment's deep-link router.
 */
package mainpage

class LinkClickHandler(private val fragment: MainPageFragment) : (String, String?) -> Unit {
    override fun invoke(link: String, source: String?) {
        fragment.deepLinkRouter.onNavigation(fragment.requireActivity(), link, source)
    }
}
