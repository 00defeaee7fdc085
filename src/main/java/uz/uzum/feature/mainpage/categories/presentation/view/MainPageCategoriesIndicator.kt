package uz.uzum.feature.mainpage.categories.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The indicator under the main page's category row. */
class MainPageCategoriesIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
