package app.chat.di

import app.shop.pick.ShopPagingSource

/** Makes a new paging source of the chat's product picker for each load of the list. */
typealias ChatRepoProvider = () -> ShopPagingSource
