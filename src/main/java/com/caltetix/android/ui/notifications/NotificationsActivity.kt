/*
 * Hosts the notifications list: onCreate wires a RecyclerView with one shared LinearLayoutManager,
 * a clear button, back handling and a scroll listener, then routes view model state to
 * NotificationsStateHandler. The loading flags, adapter and notifications list stay open so those
 * helper classes can drive paging and rendering, and each resume reports a page-view event.
 */
package com.caltetix.android.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.base2.BaseActivity
import app.cards.NotificationsAdapter
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.databinding.NotificationLayoutBinding
import di.getKoinScope
import app.ui.listeners.ClickDispatcher
import app.notifications3.BackPressedAction
import app.notifications3.NotificationsScrollListener
import app.notifications3.NotificationsStateHandler
import app.notifications3.NotificationsViewModel
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload
import util.setStatusBarAlpha
import uz.uzum.app.R

class NotificationsActivity : BaseActivity() {

    /**
     * Internal so helper classes in this module can read and set it; nothing here changes it.
     */
    internal var isLoading = false
    internal var hasMorePages = false
    internal var adapter: NotificationsAdapter? = null
    var notifications = ArrayList<NotificationsResponsePayload>()
    /**
     * Resolved from the Koin scope on first use, under a lock, so concurrent first accesses share
     * one instance.
     */
    val viewModel: NotificationsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get(null, NotificationsViewModel::class, null)
    }
    internal val layoutManager = LinearLayoutManager(this)
    /**
     * Inflated on first access; setContentView in onCreate is that first access, so later view
     * lookups hit the attached layout.
     */
    internal val binding: NotificationLayoutBinding by lazy {
        NotificationLayoutBinding.inflate(layoutInflater)
    }


    /**
     * State 0 hides the clear button and 1 shows it; any other value leaves its visibility as it
     * was.
     */
    internal fun updateEmptyView(state: Int) {
        when(state) {
            DEFAULT_STATE -> {
                binding.notificationsClear.visibility = View.GONE
            }

            1 -> {
                binding.notificationsClear.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.actionBar.setText(
            resources.getString(R.string.cabinet_notifications)
        )
        setStatusBarAlpha(this, 0.5f)

        binding.notificationsRecycler.layoutManager = layoutManager
        // The clear button starts hidden.
        updateEmptyView(DEFAULT_STATE)
        val dividerItemDecoration = DividerItemDecoration(
            this, DividerItemDecoration.VERTICAL
        )
        binding.notificationsRecycler.addItemDecoration(
            dividerItemDecoration
        )
        binding.notificationsClear.setOnClickListener(ClickDispatcher(7, this))
        binding.actionBar.setOnBackClick(BackPressedAction(this))
        // Gets the same layoutManager set on the recycler above, so the listener sees the
        // recycler's real scroll position.
        binding.notificationsRecycler.addOnScrollListener(
            NotificationsScrollListener(
                activity = this,
                linearLayoutManager = layoutManager,
            )
        )

        val notificationsStateHandler = NotificationsStateHandler(
            activity = this,
        )
        // Tied to this activity's lifecycle, so the handler gets updates only while the screen is
        // at least started and is dropped on destroy.
        viewModel.state.observe(
            this,
            notificationsStateHandler
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs another page
        // view.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    eventType = EventTypes.PAGE_VIEW,
                    eventProperties = KEAnalytics.createPageViewEventProperties(
                        pageType = PageType.NOTIFICATIONS,
                        screenSize = cachedScreenSize,
                    )
                )
            ))
    }
}
