package com.caltetix.android.broadcast_receivers

import feature.chat.api.ChatApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
// Resolves ChatApi from the component's own scope if it has one, otherwise from the root scope
class ChatServiceProvider(private val koinComponent: KoinComponent) : () -> ChatApi {
    override fun invoke(): ChatApi {
        val scope = koinComponent as? KoinScopeComponent
        // Components without their own scope fall back to the root scope. get throws if ChatApi
        // isn't registered there.
        val chatService = (scope?.scope ?: koinComponent.getKoin().scopeRegistry.rootScope).get<ChatApi>()
        return chatService
    }
}
