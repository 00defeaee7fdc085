package app.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base2.NavigationActivity
import app.fragments.ShopDetailsScreen
import app.media.picker.PickMediaContract
import app.navigation4.FragmentScreen
import app.cards.AttachmentAdapter
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickDispatcher
import app.upload.UploadImageInteractor
import app.util2.CoreUtils
import app.viewmodels.MessageViewModel
import chat.ChatType
import chat.ContentType
import chat.MemberRole
import chatmodels.IMessage
import com.caltetix.android.chat.ChatService
import com.caltetix.android.chat.dto.StatusChangedMessage
import com.caltetix.android.chat.dto.out.OutTypingDto
import com.caltetix.android.chat.dto.out.TypingBody
import com.caltetix.android.chat.model.ImageMessage
import com.caltetix.android.chat.model.Message
import com.caltetix.android.chat.model.ProductMessage
import com.caltetix.android.data_classes.FavoriteItem
import com.caltetix.android.databinding.AttachmentBottomSheetBinding
import com.caltetix.android.databinding.FragmentChatDetailsBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.moshi.Moshi
import com.stfalcon.chatkit.messages.MessagesListAdapter
import experiments.ExperimentFlagBase
import feature.chat.api.ChatApi
import identifier.IdentifierGenerator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.mivevik.feature.chat.data.model.request.CreateChatMember
import ru.mivevik.feature.chat.data.model.request.CreateChatParams
import ru.mivevik.feature.chat.data.model.request.CreateChatRequest
import ru.mivevik.feature.chat.data.model.request.OutChat
import ru.mivevik.feature.chat.data.model.request.OutChatMessage
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import ru.mivevik.feature.chat.domain.model.Chat
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import ui.ClickHandler
import uz.uzum.app.R

/**
 * One chat (with a shop, about a product, or with support), opened with the "chat_type", "chat_id"
 * and "shop_id" arguments its screens set. Without a chat id it opens the account's chat of its
 * type; its messages come page by page through MessageViewModel, and what is typed is sent
 * through the chat service.
 */
class ChatDetailsFragment : ChatFragmentBase() {

    private val experimentFlags: ExperimentFlagBase by inject()

    /** Whether the support chat may be opened; without it support is reached through the contacts sheet. */
    val isChatAvailable: Boolean get() = experimentFlags.remoteConfig.getBoolean("support_chat_enabled")

    val ciceroneActivity: NavigationActivity get() = getNavigationActivity()

    /** Fragment.getChildFragmentManager under its obfuscated name */
    fun O(): FragmentManager = childFragmentManager

    /** The chat service (its messages, sending, complaints) */
    val messageAmountUseCase: Lazy<ChatApi> = inject()

    /** The open chat's id: the "chat_id" argument, empty until the chat exists. */
    val chatId: String get() = arguments?.getString("chat_id").orEmpty()

    /** The newest message shown; newer ones are asked for from it on. */
    var latestMessage: ChatMessage? = null

    /** The shown messages, newest first; pictures and products' images load through Glide. */
    val adapter = MessagesListAdapter<IMessage> { imageView, url, _ -> Glide.with(imageView).load(url).into(imageView) }

    lateinit var binding: FragmentChatDetailsBinding

    /** The messages' pages */
    private val messagesViewModel: MessageViewModel by inject()

    /** Uploads a picked image */
    val chatDetailsViewModel: Lazy<UploadImageInteractor> = inject()

    private val moshi: Moshi by inject()

    /** True until the first page of messages has come. */
    var isActive = true

    /** While the customer types. */
    var isTyping = false

    /** What the next message carries besides its text: image URLs, "product <id> <image>", "loading <n>" while an image uploads. */
    val pendingAttachments = ArrayList<String>()

    lateinit var attachmentAdapter: AttachmentAdapter

    /** The products among [pendingAttachments] */
    val favoriteItems = ArrayList<FavoriteItem>()

    /** The account this chat is opened for (the chat's actor), once the chat is known. */
    private var accountId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_details, container, false)

    override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)
        binding = FragmentChatDetailsBinding.bind(view)
        binding.backButton.setOnClickListener(ActionClickListener(1, this))
        binding.chatMoreButton.setOnClickListener(ClickHandler(3, this))
        binding.supportChatLink.setOnClickListener(ClickDispatcher(3, this))
        binding.messagesList.adapter = adapter
        attachmentAdapter = AttachmentAdapter(pendingAttachments, RemoveImageFunction(this))
        binding.attachmentsList.adapter = attachmentAdapter
        binding.input.setTypingListener(ChatInputListener(this))
        binding.input.setInputListener { text -> send(text.toString()) }
        binding.input.setAttachmentsListener { showAttachmentSheet() }
        // back from a chooser the view is made anew: the strip shows what is still attached
        binding.attachmentsList.isVisible = pendingAttachments.isNotEmpty()
        CoreUtils.setFragmentResultListener(this, "key_chosen_product_from_favorites_to_chat", FavoriteItemResultHandler(this))
        // the product the chat was opened from (a card's "Ask shop") is attached as a chosen one, once
        arguments?.getParcelable<FavoriteItem>("from_product")?.let {
            arguments?.remove("from_product")
            FavoriteItemResultHandler(this)("from_product", bundleOf("arg_chosen_product_from_favorites_to_chat" to it))
        }
        ShowLoadingAction(this).invoke()
        viewLifecycleOwner.lifecycleScope.launch { open() }
    }

    /** Picks a picture (the system picker) and uploads it into the attachments. */
    private val imagePicker = registerForActivityResult(PickMediaContract()) { result ->
        val uri = result.uri ?: return@registerForActivityResult
        viewLifecycleOwner.lifecycleScope.launch { UploadImageSuspend(this@ChatDetailsFragment, uri).invoke(this) }
    }

    /** The attachment sheet: a picture, a product from the favourites, or (in a seller's chat) one of the shop's products. */
    private fun showAttachmentSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.attachment_bottom_sheet, null).also { AttachmentBottomSheetBinding.bind(it) }
        val shopId = arguments?.getLong("shop_id") ?: 0L
        val open = { screen: FragmentScreen -> sheet.dismiss(); ciceroneActivity.router.navigateTo(screen, true) }
        view.findViewById<View>(R.id.image).setOnClickListener { sheet.dismiss(); imagePicker.launch(PickMediaContract.PickMediaRequest(0)) }
        view.findViewById<View>(R.id.item_from_favorites).setOnClickListener {
            open(FragmentScreen("choose_from_favorites") { ChooseProductFromFavoritesFragment() })
        }
        view.findViewById<View>(R.id.item_from_shop).isVisible = shopId != 0L
        view.findViewById<View>(R.id.item_from_shop).setOnClickListener { open(FragmentScreen("choose_from_shop", ShopDetailsScreen(shopId))) }
        sheet.setContentView(view)
        sheet.show()
    }

    /**
     * Finds the chat (the account's chat of this type when no id was given; with no chat with the shop yet, the private
     * chat with its seller is made), then loads its first page.
     */
    private suspend fun open() {
        val type = arguments?.getString("chat_type")?.let { ChatType.valueOf(it) }
        val shopId = arguments?.getLong("shop_id")
        // a seller's chat is the one with that shop among its members
        val matches = { it: Chat ->
            if (chatId.isNotEmpty()) it.id == chatId
            else it.type == type && (type != ChatType.PRIVATE || it.members.any { member -> member.shopId == shopId })
        }
        // the chats come ten a page: read until the chat is on a page or a page is the last; a failure when they can't be read
        val found = runCatching {
            var page = 0
            var next: List<Chat>
            do { next = messageAmountUseCase.value.getChat(page++, 10).data.orEmpty() } while (next.size == 10 && next.none(matches))
            next.firstOrNull(matches)
        }
        val chat = found.getOrNull() ?: if (found.isSuccess && chatId.isEmpty() && type == ChatType.PRIVATE) createSellerChat(shopId) else null
        // a chat list that could not be read leaves the chat unknown: none is made (one may be there), none opened without its actor
        val id = if (found.isFailure) "" else chat?.id ?: chatId
        if (id.isEmpty()) {
            binding.loadingView.isVisible = false
            binding.errorMessage.setText(R.string.error_fetching_data)
            return
        }
        chat?.let { accountId = it.actorId; binding.header.text = it.name }
        arguments?.putString("chat_id", id)
        messagesViewModel.chatId = id
        messagesViewModel.messages.observe(viewLifecycleOwner, LiveDataObserverAdapter(MessagesLoadHandler(this)))
        messagesViewModel.messages.observe(viewLifecycleOwner) {
            binding.loadingView.isVisible = false
            binding.contentView.isVisible = true
        }
    }

    /** Makes the private chat with the shop's seller (the "account_id" argument); null when it can't be made. */
    private suspend fun createSellerChat(shopId: Long?): Chat? {
        val seller = CreateChatMember(arguments?.getLong("account_id") ?: 0L, shopId, MemberRole.SELLER)
        return runCatching { messageAmountUseCase.value.createChat(CreateChatRequest(CreateChatParams(ChatType.PRIVATE, listOf(seller)))).data?.firstOrNull() }
            .getOrNull()
    }

    /** Sends the typed text with the pending attachments; shown at once, its status follows the answer. */
    private fun send(text: String): Boolean {
        if (chatId.isEmpty() || (text.isBlank() && pendingAttachments.none { !it.startsWith("loading") })) return false
        val content = ArrayList<MessageContent>()
        if (text.isNotBlank()) content += MessageContent(ContentType.TEXT, text.trim())
        favoriteItems.forEach { content += MessageContent(ContentType.PRODUCT, moshi.adapter(FavoriteItem::class.java).toJson(it)) }
        pendingAttachments.filter { !it.startsWith("loading") && !it.startsWith("product") }
            .forEach { content += MessageContent(ContentType.IMAGE, it) }
        val identifier = IdentifierGenerator().generate()
        val message = Message(text.trim(), accountId, chatId, identifier)
        // shown at once, a row each as a loaded message shows it: its text, each product, each picture
        val shownText = Ref.ObjectRef<Message?>().apply { if (text.isNotBlank()) element = message }
        val products = ArrayList(favoriteItems.map { ProductMessage(it, accountId, chatId, identifier, getString(R.string.currency)) })
        val images = ArrayList(content.filter { it.type == ContentType.IMAGE }.map { ImageMessage(it.data, accountId, chatId, identifier) })
        (listOfNotNull(shownText.element) + products + images).forEach { adapter.D(it) }
        latestMessage = message.message
        pendingAttachments.clear()
        favoriteItems.clear()
        attachmentAdapter.notifyDataSetChanged()
        binding.attachmentsList.isVisible = false
        binding.appBarLayout.isVisible = false
        @Suppress("UNCHECKED_CAST")
        sendPrepared(this, OutSendMessage(chat = OutChat(chatId, listOf(OutChatMessage(content))), identifier = identifier),
            MarkAllSentAction(products, images, shownText, this), MarkMessagesFailed(products, images, shownText as Ref.ObjectRef<Message>, this))
        return true
    }

    /** Tells the chat's other side that the customer types. */
    fun sendTypingIndicator() {
        if (chatId.isEmpty()) return
        ChatService.outgoing.onNext(OutTypingDto(IdentifierGenerator().generate(), TypingBody(chatId, accountId)))
    }

    /** The send button takes a message once there is text or an attachment that is not still uploading. */
    fun checkSubmitButtonStatus() {
        binding.input.button.isEnabled = binding.input.inputEditText.text.isNotBlank() ||
            (pendingAttachments.isNotEmpty() && pendingAttachments.none { it.startsWith("loading") })
    }

    /** Shows the messages that came after the newest one shown. */
    fun fetchChatMessages() {
        val since = latestMessage ?: return
        lifecycleScope.launch {
            val count = runCatching { messageAmountUseCase.value.getMessageAmount(chatId, since.sendAt.toString()).data.count }
                .getOrDefault(0)
            if (count > 0) with(RequestChatMessagesCoroutine(this@ChatDetailsFragment, count)) { invoke() }
        }
    }

    override fun onChatLoaded(chat: Chat) {
        if (chat.id == chatId) fetchChatMessages()
    }

    /** A sent message (found by its server id or, until it has one, by the identifier it was sent with) takes its new status. */
    override fun onStatusChanged(ston: StatusChangedMessage) {
        adapter.items.map { it.item }.filterIsInstance<Message>()
            .filter { it.id == ston.messageId || it.id == ston.identifier }
            .forEach {
                it.status = ston.newStatus
                if (ston.messageId.isNotEmpty()) it.message.msgId = ston.messageId
            }
        adapter.notifyDataSetChanged()
    }

    override fun onTypingChanged(chatID: String) {
    }

    override fun onOnlineStatusChanged(accountID: Long, status: Boolean) {
    }

    override fun onUpdateRequested() = fetchChatMessages()

    companion object Factory {
        private fun sendPrepared(fragment: ChatDetailsFragment, message: OutSendMessage, onSent: () -> Unit = {}, onFailed: (String) -> Unit = {}) {
            fragment.lifecycleScope.launch { with(SendPreparedMessageCoroutine(fragment, message, onSent, onFailed)) { invoke() } }
        }

        /** Sends a shown message again (a text message: another kind fails the cast). */
        fun sendOutgoingMessages(fragment: ChatDetailsFragment, message: IMessage?) {
            val shown = message as Message
            shown.status = chatmodels.MessageStatus.PROCESSING
            fragment.adapter.notifyDataSetChanged()
            val shownRef = Ref.ObjectRef<Message?>().apply { element = shown }
            @Suppress("UNCHECKED_CAST")
            sendPrepared(fragment, OutSendMessage(chat = OutChat(fragment.chatId, listOf(OutChatMessage(shown.message.content))), identifier = shown.id),
                MarkAllSentAction(ArrayList(), ArrayList(), shownRef, fragment), MarkMessagesFailed(ArrayList(), ArrayList(), shownRef as Ref.ObjectRef<Message>, fragment))
        }

        /** The message with only the one content item (a message's image or product shown on its own). */
        fun copyMessageWithContent(message: ChatMessage, content: MessageContent): ChatMessage =
            message.copy(content = listOf(content))

        /** The private chat with a shop's seller (as ProductChatScreen opens it); chatId is null until the chat exists. */
        fun newInstance(sellerAccountId: Long, shopId: Long, chatId: String?): ChatDetailsFragment =
            ChatDetailsFragment().apply {
                arguments = bundleOf(
                    "chat_type" to ChatType.PRIVATE.name,
                    "account_id" to sellerAccountId,
                    "shop_id" to shopId,
                    "chat_id" to chatId,
                )
            }

        /** The private chat with a shop's seller about a product (FavoriteChatScreen), under ProductChatScreen's keys. */
        fun newInstance(shopId: Long, accountId: Long, from: FavoriteItem): ChatDetailsFragment =
            ChatDetailsFragment().apply {
                arguments = bundleOf(
                    "chat_type" to ChatType.PRIVATE.name,
                    "account_id" to accountId,
                    "shop_id" to shopId,
                    "from_product" to from,
                )
            }
    }
}
