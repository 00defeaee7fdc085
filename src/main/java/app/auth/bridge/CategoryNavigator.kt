package app.auth.bridge

interface CategoryNavigator {

    /** Opens the category with this id; source names where the request came from (a deeplink's source). */
    fun openCategory(categoryId: Long, source: String?)
}
