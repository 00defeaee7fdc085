/*
 * Glide module that builds an OkHttpUrlLoader.Factory on the OkHttpClient Koin holds under the
 * BackendType.IMAGES qualifier and passes it to the registry's l.
 */
package com.caltetix.android.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.l
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import config.BackendType
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule(), KoinComponent {
    /**
     * get resolves from the global Koin context, so Koin must be started before Glide registers
     * components.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.l(
            OkHttpUrlLoader.Factory(
                get<OkHttpClient>(named(BackendType.IMAGES))
            )
        )
    }
}
