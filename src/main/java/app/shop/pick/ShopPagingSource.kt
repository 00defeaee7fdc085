package app.shop.pick

/** The chat's product-picker paging source, as the chat module builds it. */
typealias ShopPagingSource = ShopDataSource
