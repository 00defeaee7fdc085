// Glide's Registry.replace for URL loading under its R8 name l (the model and data classes R8 folded in): an extension,
// so a caller imports com.bumptech.glide.l.
package com.bumptech.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import java.io.InputStream

fun Registry.l(factory: ModelLoaderFactory<GlideUrl, InputStream>): Registry =
    replace(GlideUrl::class.java, InputStream::class.java, factory)
