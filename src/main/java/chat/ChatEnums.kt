package chat

/** Kind of a chat: with the shop's support or with one seller. */
enum class ChatType { SUPPORT, PRIVATE }

/** Kind of a chat event: a message, or a member joining the chat. */
enum class ChatMessageType { SEND_MESSAGE, JOIN_CHAT }

/** Kind of one piece of a message: text, an image URL or a product. */
enum class ContentType { TEXT, IMAGE, PRODUCT }

/** Role of a chat member. */
enum class MemberRole { CUSTOMER, SELLER }
