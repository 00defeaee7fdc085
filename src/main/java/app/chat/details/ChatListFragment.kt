/*
 * Shows the user's chat list in a RecyclerView and merges chats into one adapter from three
 * sources: the view model's LiveData, single chats passed to onChatLoaded, and refreshes fetched
 * from the chat API. All of them go through updateChats, which applies the support-chat rules,
 * replaces rows by id or appends new ones, then sorts by last message date. The adapter is created
 * in onViewCreated and must exist before any update arrives. Tapping a row records its id. When
 * the fragment comes back after onStop, onStart copies the service's last message onto that row
 * and moves it up.
 */
package app.chat.details

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.fragments.ChatScreen
import app.fragments.SupportChatScreen
import app.navigation4.FragmentScreen
import app.viewmodels.ChatListViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import chat.ChatType
import chat.ContentType
import chat.MemberRole
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.perf.metrics.Trace
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.chat.ChatService
import com.caltetix.android.chat.dto.StatusChangedMessage
import com.caltetix.android.chat.model.Dialog
import com.caltetix.android.databinding.FragmentChatListBinding
import com.stfalcon.chatkit.dialogs.DialogsListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import experiments.ExperimentFlagBase
import feature.chat.api.ChatApi
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.ext.android.inject
import ru.mivevik.feature.chat.domain.model.Chat
import ru.mivevik.feature.chat.domain.model.ChatMember
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import uz.uzum.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import app.ui.listeners.MultiActionClickListener

class ChatListFragment :
    ChatFragmentBase(),
    DateFormatter.Formatter {

    private val viewModel: ChatListViewModel by inject()
    /**
     * Id of the row last tapped, which onStart uses to find the row that receives
     * ChatService.lastMessage; it stays empty until a row is tapped, so no row matches before
     * then.
     */
    private var lastOpenedChatId = ""
    private val experimentFlags: ExperimentFlagBase by inject()
    private val chatRepository: ChatApi by inject()
    /**
     * Read once when the fragment is constructed, so a flag change takes effect only for a new
     * fragment instance.
     */
    private val supportChatEnabled: Boolean = experimentFlags.isEnabled("support_chat_enabled")
    private val binding: FragmentChatListBinding by viewBinding(CreateMethod.BIND)
    /**
     * Created in onViewCreated; updateChats and onStart use it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogsListAdapter: DialogsListAdapter<Dialog>
    /**
     * Set in onStop and cleared in onStart, so onStart patches the last opened row only when the
     * fragment returns after being stopped, not on its first start.
     */
    private var isPaused: Boolean = false

    /**
     * Online status, delivery status and typing events leave this list unchanged.
     */
    override fun onOnlineStatusChanged(id: Long, online: Boolean) {
    }

    override fun onChatLoaded(chat: Chat) {
        updateChats(listOf(chat))
    }

    override fun onStatusChanged(ack: StatusChangedMessage) {
    }

    override fun onTypingChanged(chatId: String) {
    }

    override fun onUpdateRequested() {
        lifecycleScope.launch {
            val result = try {
                // Exceptions are turned into a Result, but CancellationException is rethrown so
                // that a cancelled lifecycle scope stops the coroutine instead of being logged as
                // a failed refresh.
                Result.success(chatRepository.getChat(0, 10))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            val response = result.getOrNull()
            if (response != null) {
                // On success the returned chats are merged like any other update; on failure the
                // list is left as it is and the error is only logged at debug level.
                updateChats(response.data)
            }
            result.exceptionOrNull()?.let {
                Logger.debug("Failed to refresh chats -> $it")
            }
        }
    }

    /**
     * A null list does nothing; the filtering works on a mutable copy, so the caller's list is not
     * changed.
     */
    private fun updateChats(list: List<Chat>?) {
        list?.toMutableList()?.let { temp ->
            // A support chat with no message yet shows as the placeholder row below.
            temp.removeAll { it.type == ChatType.SUPPORT && it.messages.isEmpty() }
            // Only the first remaining support chat is considered; the branches cover flag on with
            // a chat, flag off with a chat, and flag on without one, while flag off without one
            // needs no action.
            val supportChat = temp.find { it.type == ChatType.SUPPORT }
            if (supportChatEnabled && supportChat != null) {
                // Setting its id to "support" makes it replace the placeholder row in the merge
                // loop, and the click handler then opens the support screen for it.
                supportChat.id = "support"
            } else if (!supportChatEnabled && supportChat != null) {
                temp.remove(supportChat)
            } else if (supportChatEnabled && supportChat == null) {
                // The placeholder is added only if no "support" row is already shown, so repeated
                // updates don't stack duplicates.
                val shouldAdd = dialogsListAdapter.getDialogById("support") == null
                if (shouldAdd) {
                    // The placeholder holds a single welcome message marked read, with a zero
                    // timestamp and a sender id of -1.
                    temp.add(
                        Chat(
                            id = "support",
                            members = mutableListOf(),
                            messages = arrayListOf(
                                ChatMessage(
                                    "support", "welcome", 0L,
                                    sender = ChatMember(-1L, "support", MemberRole.CUSTOMER, null, null, null, null),
                                    read = true,
                                    content = arrayListOf(
                                        MessageContent(
                                            ContentType.TEXT,
                                            getString(R.string.happy_to_help_you)
                                        )
                                    ),
                                    0L
                                )
                            ),
                            type = ChatType.SUPPORT,
                            name = getString(R.string.ke_support),
                            hidden = false,
                            0,
                            actorId = -1L,
                            imgUrl = "https://cdn.example/static/symbol.png"
                        )
                    )
                }
            }

            // Rows are merged by id: an existing row is replaced and redrawn in place, and an
            // unknown id is appended. For example, with rows a and b shown and a list of b and c,
            // b is replaced at index 1, c is added, and the sort below then reorders all rows.
            for (chat in temp) {
                val dialog = Dialog(chat)
                var updated = false
                for (i in 0 until dialogsListAdapter.items.size) {
                    if (dialogsListAdapter.items[i].id == dialog.id) {
                        dialogsListAdapter.items[i] = dialog
                        dialogsListAdapter.notifyItemChanged(i)
                        updated = true
                        break
                    }
                }
                if (!updated) {
                    dialogsListAdapter.addItem(dialog)
                }
            }
            dialogsListAdapter.sortByLastMessageDate()
        }
    }

    /**
     * The adapter calls this for each row's date: time only for today, day and month for earlier
     * dates in this year, and day, month and year otherwise.
     */
    override fun format(date: Date): String {
        return if (DateFormatter.isSameDay(date, Calendar.getInstance().time)) {
            val format = SimpleDateFormat(DateFormatter.Template.TIME.get(), Locale.getDefault())
            format.format(date)
        } else if (isSameYear(date, Calendar.getInstance().time)) {
            val format = SimpleDateFormat("d.MM", Locale.getDefault())
            format.format(date)
        } else {
            // Dates after 2050 are shown without text
            if (date.after(Date(2524600000000L))) {
                ""
            } else {
                val format = SimpleDateFormat("d.MM.yyyy", Locale.getDefault())
                format.format(date)
            }
        }
    }

    /**
     * Compares era and year in the default calendar and time zone; a null second date throws
     * IllegalArgumentException rather than returning false.
     */
    private fun isSameYear(date: Date, other: Date?): Boolean {
        if (other == null) {
            throw IllegalArgumentException("Dates must not be null")
        }
        val first = Calendar.getInstance()
        first.time = date
        val second = Calendar.getInstance()
        second.time = other
        return first.get(Calendar.ERA) == second.get(Calendar.ERA) &&
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated here by hand; the binding delegate with CreateMethod.BIND binds
        // to this view rather than inflating its own.
        return inflater.inflate(R.layout.fragment_chat_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A page-view event for the chats page is reported on every resume, including each return
        // from an opened chat.
        KEAnalytics.reportEvents(
            mutableListOf(
                KEAnalytics.createEvent(
                    eventType = EventTypes.PAGE_VIEW,
                    eventProperties = KEAnalytics.createPageViewEventProperties(
                        pageType = PageType.CHATS,
                        screenSize = getScreenSizeString(),
                    )
                )
            )
        )
    }

    override fun onStart() {
        super.onStart()
        if (isPaused) {
            // The value in ChatService is used only once: it is cleared at the end of this method
            // whether or not a row matched.
            val lastMessage = ChatService.lastMessage
            if (lastMessage != null) {
                val lastOpenedChatId = lastOpenedChatId
                for (i in 0 until dialogsListAdapter.items.size) {
                    if (dialogsListAdapter.items[i].id == lastOpenedChatId) {
                        dialogsListAdapter.items[i].lastMessage = lastMessage
                        dialogsListAdapter.notifyItemChanged(i)
                        // The updated row is moved to the top at once with a move animation, and
                        // the sort below then sets the final order.
                        if (i != 0) {
                            Collections.swap(dialogsListAdapter.items, i, 0)
                            dialogsListAdapter.notifyItemMoved(i, 0)
                        }
                        break
                    }
                }

                dialogsListAdapter.sortByLastMessageDate()
            }
        }
        isPaused = false
        ChatService.lastMessage = null
    }

    override fun onStop() {
        // Set before the super call so that the next onStart knows the fragment was stopped.
        isPaused = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.setText(getString(R.string.my_chats))
        binding.actionBar.setOnBackClick {
            getNavigationActivity().router.exit()
        }
        applyWhiteStatusBar()

        // Each row's avatar is loaded with Glide straight into that row's image view.
        dialogsListAdapter = DialogsListAdapter<Dialog> { imageView, url, _ ->
            Glide.with(imageView).load(url).into(imageView)
        }

        // The contact banner is shown only when the support row is turned off.
        if (!supportChatEnabled) {
            binding.bannerContactUs.root.visibility = View.VISIBLE
            binding.bannerContactUs.root.setOnClickListener(MultiActionClickListener(1, this))
        }

        binding.dialogsList.setAdapter(dialogsListAdapter)

        dialogsListAdapter.setDatesFormatter(this)
        // The chat connection is opened with the session's token, so messages arriving while the
        // list is shown reach it; signed out, nothing connects.
        viewModel.chatRepository.getAccessToken()?.let { ChatService.connect(it) }
        // The current value is logged before observing; the observer hides the spinner on every
        // emission, even a null list, and merges the list into the adapter.
        viewModel.chats.also {
            Logger.debug("Try to load chats -> ${viewModel.chats.value}")
        }.observe(viewLifecycleOwner) { list ->
            binding.progressBar.visibility = View.GONE
            updateChats(list)
        }

        binding.dialogsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) returns false once the list can't scroll further down,
                // which means the bottom has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!viewModel.isLoading && viewModel.hasMore) {
                        // isLoading and hasMore are checked first without the lock, then hasMore
                        // again inside it; isLoading is set before the launch so that later scroll
                        // events don't start a second page.
                        synchronized(viewModel) {
                            if (viewModel.hasMore) {
                                viewModel.isLoading = true
                                // Launched in the view model's scope, so the page load is not
                                // cancelled when this view is destroyed.
                                viewModel.viewModelScope.launch {
                                    viewModel.loadChatsAfter()
                                }
                            }
                        }
                    }
                }
            }
        })
        dialogsListAdapter.setOnDialogClickListener { dialog ->
            lastOpenedChatId = dialog.id
            // the support row (its id is "support") opens the support chat, another row its own chat
            val screen = if (dialog.id == "support") SupportChatScreen.instance else ChatScreen(dialog.id, 0L)
            getNavigationActivity().router.navigateTo(FragmentScreen("chat", screen), true)
        }
    }

    /**
     * A Glide request listener that stops a performance trace when an image load ends, whether it
     * succeeds or fails.
     */
    class TraceStopListener(private val trace: Trace) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            trace.stop()
            // Returning false lets Glide carry on with its default handling, so the image is still
            // set on the target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            trace.stop()
            // As on success, returning false keeps Glide's normal failure handling.
            return false
        }
    }
}
