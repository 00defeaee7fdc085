/*
 * Supplies the constant name new_my_reviews through the Titled interface.
 */
package app.reviews

import ui.titled.Titled

class MyReviewsRoute : Titled {
    override val name: String = "new_my_reviews"
}
