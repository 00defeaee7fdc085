// Thin classes under the used R8 names: Glide.with(view) (c_2), its RequestManager (n_2) and RequestBuilder (m_2),
// each call handed on to Glide.
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

object c_2 {
    /** Glide.with(view) */
    @JvmStatic
    fun e(view: View): n_2 = n_2(Glide.with(view))
}

class n_2(private val manager: RequestManager) {
    /** RequestManager.load(model) */
    fun o(model: Any?): m_2<Drawable> = m_2(manager.load(model))
}

class m_2<T>(private val builder: RequestBuilder<T>) {
    /** RequestBuilder.apply(options) */
    fun H_2(options: BaseRequestOptions<*>): m_2<T> = m_2(builder.apply(options))

    /** RequestBuilder.listener(listener) */
    fun M(listener: RequestListener<T>?): m_2<T> = m_2(builder.listener(listener))

    /** RequestBuilder.thumbnail(thumbnail) */
    fun S(thumbnail: m_2<T>): m_2<T> = m_2(builder.thumbnail(thumbnail.builder))

    /** RequestBuilder.into(view) */
    fun K(view: ImageView) {
        builder.into(view)
    }
}
