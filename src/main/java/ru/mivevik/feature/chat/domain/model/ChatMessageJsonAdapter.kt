/*
 * Converts ChatMessage to and from a JSON object with eight keys, using Moshi adapters that are
 * obtained once at construction. fromJson reads the object's keys into nullable locals, rejects
 * explicit nulls, and then builds the message. toJson writes all eight keys in a fixed order. A
 * bitmask records whether type was present. If it was, the public constructor is called; otherwise
 * a defaults constructor is looked up by reflection, cached in constructorRef, and invoked so that
 * ChatMessage's default for type applies.
 */
package ru.mivevik.feature.chat.domain.model

import chat.ChatMessageType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChatMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessage>() {
    /**
     * Key order here sets the indices selectName returns in fromJson: chatId is 0, and so on up to
     * type at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "msgId", "createdAt",
            "sender", "read", "content", "sendAt", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "chatId")

    /**
     * Shared by createdAt and sendAt, which are both read and written as JSON numbers through this
     * one adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "createdAt")

    private val memberAdapter: JsonAdapter<ChatMember> = moshi.adapter(ChatMember::class.java,
            emptySet(), "sender")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "read")

    /**
     * Built for List<MessageContent>, so each array element is decoded and encoded by the adapter
     * Moshi has for MessageContent.
     */
    private val contentListAdapter: JsonAdapter<List<MessageContent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MessageContent::class.java), emptySet(), "content")

    private val typeAdapter: JsonAdapter<ChatMessageType> = moshi.adapter(ChatMessageType::class.java,
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    /**
     * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
     * ChatMessage and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChatMessage").append(')') }

    override fun fromJson(reader: JsonReader): ChatMessage {
        var chatId: String? = null
        var msgId: String? = null
        var createdAt: Long? = null
        var sender: ChatMember? = null
        var read: Boolean? = null
        var content: List<MessageContent>? = null
        var sendAt: Long? = null
        var type: ChatMessageType? = null
        // All bits start set. Only bit 7 (0x80), which stands for the eighth constructor parameter
        // type, is ever cleared. So -1 means type was absent, and 0xffffff7f means it was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unknown keys, which are skipped together with their
            // values. A repeated key overwrites the earlier value, because each branch just
            // reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chatId = stringAdapter.fromJson(reader)
                    if (chatId == null) {
                        // A key that is present with a JSON null fails here at once. A key that is
                        // missing entirely fails only after endObject.
                        throw Util.unexpectedNull("chatId", "chatId", reader)
                    }
                }
                1 -> {
                    msgId = stringAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msgId", reader)
                    }
                }
                2 -> {
                    createdAt = longAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                3 -> {
                    sender = memberAdapter.fromJson(reader)
                    if (sender == null) {
                        throw Util.unexpectedNull("sender", "sender", reader)
                    }
                }
                4 -> {
                    read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        throw Util.unexpectedNull("read", "read", reader)
                    }
                }
                5 -> {
                    content = contentListAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                6 -> {
                    sendAt = longAdapter.fromJson(reader)
                    if (sendAt == null) {
                        throw Util.unexpectedNull("sendAt", "sendAt", reader)
                    }
                }
                7 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Worked example: -1 and 0xffffff7f gives 0xffffff7f, which clears bit 7 to
                    // mark type as supplied.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // When type was read, the public constructor is used and no reflection takes place. The
        // cast below cannot fail, because the type branch already rejected null.
        if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatMessage(
                chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
                msgId = msgId ?: throw Util.missingProperty("msgId", "msgId", reader),
                createdAt = createdAt ?:
                        throw Util.missingProperty("createdAt", "createdAt", reader),
                sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
                read = read ?: throw Util.missingProperty("read", "read", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                sendAt = sendAt ?: throw Util.missingProperty("sendAt", "sendAt", reader),
                type = type as ChatMessageType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChatMessage> = this.constructorRef ?:
                    ChatMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, ChatMember::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java,
                    Long::class.javaPrimitiveType, ChatMessageType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order. type is passed as null, and
            // mask0 keeps bit 7 set so the constructor substitutes its own default. The trailing
            // null fills the marker parameter. Required properties that are missing still throw
            // before the call is made.
            return localConstructor.newInstance(
                chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
                msgId ?: throw Util.missingProperty("msgId", "msgId", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                sender ?: throw Util.missingProperty("sender", "sender", reader),
                read ?: throw Util.missingProperty("read", "read", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                sendAt ?: throw Util.missingProperty("sendAt", "sendAt", reader),
                type,
                mask0,
                null
            )
        }
    }

    /**
     * A null message throws NullPointerException, so callers that need JSON null must use the
     * nullSafe wrapper. Every call writes all eight keys, including type.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        stringAdapter.toJson(writer, value_.chatId)
        writer.name("msgId")
        stringAdapter.toJson(writer, value_.msgId)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("sender")
        memberAdapter.toJson(writer, value_.sender)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("content")
        contentListAdapter.toJson(writer, value_.content)
        writer.name("sendAt")
        longAdapter.toJson(writer, value_.sendAt)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
