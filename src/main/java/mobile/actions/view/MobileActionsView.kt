/*
 * Shows the actions as pages of the ViewPager2 in rootView. The fields items and onAction are
 * shared by the page-change callback and the inner adapter. setItems replaces the list and redraws
 * every page. setOnAction can be called before or after setItems, because both readers look up the
 * callback when an event happens and do nothing while it is null.
 */
package mobile.actions.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import actions.ActionType
import com.bumptech.glide.Glide
import mobile.actions.MobileActionsModel
import util.layoutInflater
import uz.uzum.feature.mainpage.mobileactions.impl.databinding.LayoutMainpageMobileActionBinding
import uz.uzum.feature.mainpage.mobileactions.impl.databinding.LayoutMainpageMobileactionBlockBinding

/**
 * The home page's mobile actions block: one page an action (icon, title, description); each action reports to
 * setOnAction's callback when it comes into view (View) and when it is tapped (Click).
 */
class MobileActionsView(context: Context) : FrameLayout(context) {

    /**
     * The list starts empty, so the pager shows no pages until setItems is called.
     */
    private var items: List<MobileActionsModel> = emptyList()
    private var onAction: ((ActionType, MobileActionsModel) -> Unit)? = null
    private val binding = LayoutMainpageMobileactionBlockBinding.inflate(context.layoutInflater, this, true)

    init {
        binding.rootView.adapter = ActionsAdapter()
        binding.rootView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull returns null for a position that is outside the current list, so no
                // event is sent for it.
                items.getOrNull(position)?.let { onAction?.invoke(ActionType.View, it) }
            }
        })
    }

    fun setItems(items: List<MobileActionsModel>) {
        this.items = items
        // Every page is rebound from the new list; no change is computed.
        binding.rootView.adapter?.notifyDataSetChanged()
    }

    fun setOnAction(listener: (ActionType, MobileActionsModel) -> Unit) {
        onAction = listener
    }

    private class ActionHolder(val binding: LayoutMainpageMobileActionBinding) : RecyclerView.ViewHolder(binding.rootView)

    private inner class ActionsAdapter : RecyclerView.Adapter<ActionHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActionHolder(
            LayoutMainpageMobileActionBinding.inflate(parent.context.layoutInflater, parent, false).also {
                // ViewPager2 requires its pages to fill the pager, so the inflated root's layout
                // params are replaced with MATCH_PARENT in both directions.
                it.rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        )

        override fun onBindViewHolder(holder: ActionHolder, position: Int) {
            val action = items[position]
            holder.binding.title.text = action.title
            holder.binding.description.text = action.description
            // Glide ties the load to the icon view, so rebinding a recycled page replaces the
            // earlier request.
            Glide.with(holder.binding.icon).load(action.icon).into(holder.binding.icon)
            // The listener captures the action bound at this position, so a tap reports that item.
            holder.binding.rootView.setOnClickListener { onAction?.invoke(ActionType.Click, action) }
        }
    }
}
