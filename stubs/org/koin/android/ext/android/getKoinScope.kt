// Stand-in for koin-android's former ComponentCallbacks.getKoinScope() (the served 3.5 no longer
// has it): the component's own scope, else the root scope of its Koin.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
    is AndroidScopeComponent -> scope
    is KoinScopeComponent -> scope
    else -> getKoin().scopeRegistry.rootScope
}
