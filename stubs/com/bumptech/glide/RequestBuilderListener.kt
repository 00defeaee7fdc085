// Glide's RequestBuilder.listener under its R8 name M: an extension, so a caller imports com.bumptech.glide.M.
package com.bumptech.glide

import com.bumptech.glide.request.RequestListener

fun <T> RequestBuilder<T>.M(listener: RequestListener<T>?): RequestBuilder<T> = listener(listener)
