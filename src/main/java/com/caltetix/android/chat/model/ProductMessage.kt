/*
 * Turns a chat message carrying product JSON into a product card item with an image, a title and a
 * formatted price. The init block parses the PRODUCT content into data once, and the getters only
 * read that parsed item; currency is used only as the price suffix.
 */
package com.caltetix.android.chat.model

import com.caltetix.android.data_classes.FavoriteItem
import com.squareup.moshi.Moshi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import chat.ContentType
import chat.MemberRole
import ru.mivevik.feature.chat.domain.model.ChatMember
import ru.mivevik.feature.chat.domain.model.ChatMessage
import ru.mivevik.feature.chat.domain.model.MessageContent
import chatui.MessageStatus
import chatui.ProductItem

class ProductMessage(message: ChatMessage, currency: String) : Message(message), ProductItem {
    var currency: String = ""
    var data: FavoriteItem? = null
    /**
     * This is declared above the init block so it is already built when init parses content,
     * because property initializers and init blocks run in source order.
     */
    val moshi: Moshi = Moshi.Builder().build()

    constructor(product: FavoriteItem, accountId: Long, chatId: String, identifier: String, currency: String) : this(
        ChatMessage(
            chatId = chatId,
            msgId = identifier,
            sender = ChatMember(
                accountId = accountId,
                name = "",
                role = MemberRole.CUSTOMER,
                null, null, null, null
            ),
            read = false,
            sendAt = System.currentTimeMillis() / 1000,
            content = arrayListOf(MessageContent(ContentType.PRODUCT, product.toString())),
            createdAt = System.currentTimeMillis() / 1000
        ), currency = currency
    ){
        // This runs last, after Message's init and this class's init, and replaces the read-based
        // status.
        status = (MessageStatus.PROCESSING)
    }

    init {
        for (content in message.content) {
            when(content.type){
                ContentType.TEXT -> {
                    //do nothing
                }
                // Each PRODUCT content is parsed in turn, so the last one wins. Parse exceptions
                // are not caught and make construction fail.
                ContentType.PRODUCT -> {
                    data = moshi.adapter(FavoriteItem::class.java).fromJson(content.data)
                }
                ContentType.IMAGE -> {
                    //do nothing
                }
                else -> {
                    //do nothing
                }
            }
        }
        this.currency = currency
    }

    override fun getImageUrl(): String? {
        return data?.image
    }

    override fun getTitle(): String? {
        return data?.title
    }

    /**
     * Uses space grouping, comma decimals and at most two fraction digits, then appends the
     * currency: 1234567.891 with EUR gives "1 234 567,89 EUR", and 1500 gives "1 500 EUR". It
     * returns null when there is no product or no price.
     */
    override fun getPrice(): String? {
        return data?.sellPrice?.let{
            val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            otherSymbols.decimalSeparator = ','
            otherSymbols.groupingSeparator = ' '
            val decimalFormat = DecimalFormat("###,###.##",otherSymbols)
            decimalFormat.decimalFormatSymbols = otherSymbols
            decimalFormat.format(it).plus(" ").plus(currency)
        }
    }
}
