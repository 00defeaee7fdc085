/*
 * Supplies a fixed snake_case name through the Titled interface.
 */
package analytics.checkout

import ui.titled.Titled

class SearchPhotoScroll : Titled {
    override val name = "search_photo_scroll"
}
