package app.shop.pick

/** A product the chat's picker lists: the small item card that GetChatProducts loads. */
typealias Product = ru.mivevik.api.model.ItemCardSmall
