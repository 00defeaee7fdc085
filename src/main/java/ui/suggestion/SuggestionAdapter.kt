/*
 * RecyclerView adapter listing districts as TextView rows built in code. Each row shows the
 * district's name in a body text style, with a caption-style span set on it. Clicks go through an
 * ItemClickDispatcher that holds the adapter and the holder.
 */
package ui.suggestion

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.ItemClickDispatcher
import app.model.District
import app.ui.recycler.RecyclerItemUtils
import compat.ContextResources
import uz.uzum.app.R

class SuggestionAdapter(
    val onItemClick: (District) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Supplies both the item count and the district bound at each position.
     */
    var suggestions: List<District> = emptyList()

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val suggestion = suggestions[position]
        // Every holder comes from onCreateViewHolder, so the cast to SuggestionViewHolder holds.
        with((viewHolder as SuggestionViewHolder).titleView) {
            setTextAppearance(R.style.Text_Body_Suggestion)

            val wholeName = suggestion.name
            val span = SpannableString(wholeName)

            // Start and end are both the name's length, so the span covers zero characters. A
            // 9-letter name, for example, gives start 9 and end 9.
            val wholeNameStartIndex = wholeName.length
            val wholeNameEndIndex = wholeName.length

            span.setSpan(
                TextAppearanceSpan(viewHolder.itemView.context, R.style.Text_Caption_Suggestion),
                wholeNameStartIndex,
                wholeNameEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = span
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            // Every row shares the title id.
            id = R.id.title
            isClickable = true
            isFocusable = true
            // The background is looked up from a colour resource id.
            background = ContextResources.Drawables.getDrawable(parent.context, R.color.white)
            RecyclerItemUtils.setUpItemView(this)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            minHeight = resources.getDimensionPixelSize(R.dimen.suggestion_item_min_height)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.suggestion_text_padding_horizontal),
                resources.getDimensionPixelSize(R.dimen.suggestion_text_padding_vertical),
                resources.getDimensionPixelSize(R.dimen.suggestion_text_padding_horizontal),
                resources.getDimensionPixelSize(R.dimen.suggestion_text_padding_vertical),
            )
        }

        // The click listener is set once per holder at creation rather than on each bind, so a
        // recycled row keeps its dispatcher.
        return SuggestionViewHolder(view).also { holder ->
            holder.itemView.setOnClickListener(ItemClickDispatcher(this, 7, holder))
        }
    }

}
