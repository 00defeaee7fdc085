package mainpage

import android.view.View
import com.telsatro.keanalytics.data_classes.PageType

/**
 * A tap on the home page's search bar opens the search suggestions with an empty query.
 */
class SearchBarClickListener(private val fragment: MainPageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.reviewsAdapterListener.openSuggest(PageType.MAIN.value, null)
    }
}
