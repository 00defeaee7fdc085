// Thin classes under the used R8 names: Glide.with(view) and Glide's retriever (c_2), its RequestManager (n_2) and
// RequestBuilder (m_2), each call handed on to Glide.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

object c_2 {
    /** Glide.with(view) */
    @JvmStatic
    fun e(view: View): n_2 = n_2(Glide.with(view))

    /** Glide.get(context)'s RequestManagerRetriever */
    @JvmStatic
    fun b(context: Context): Retriever = Retriever(Glide.get(context).requestManagerRetriever)

    class Retriever(private val retriever: RequestManagerRetriever) {
        /** RequestManagerRetriever.get(fragment) */
        fun g(fragment: Fragment): n_2 = n_2(retriever.get(fragment))
    }
}

class n_2(private val manager: RequestManager) {
    /** RequestManager.load(model) */
    fun o(model: Any?): m_2<Drawable> = m_2(manager.load(model))

    /** RequestManager.asBitmap() */
    fun j(): m_2<Bitmap> = m_2(manager.asBitmap())
}

class m_2<T>(private val builder: RequestBuilder<T>) {
    /** RequestBuilder.apply(options) */
    fun H_2(options: BaseRequestOptions<*>): m_2<T> = m_2(builder.apply(options))

    /** RequestBuilder.listener(listener) */
    fun M(listener: RequestListener<T>?): m_2<T> = m_2(builder.listener(listener))

    /** RequestBuilder.thumbnail(thumbnail) */
    fun S(thumbnail: m_2<T>): m_2<T> = m_2(builder.thumbnail(thumbnail.builder))

    /** RequestBuilder.load(model) */
    fun Q(model: Any?): m_2<T> = m_2(builder.load(model))

    /** transform(transformation) when required, else optionalTransform(transformation) */
    fun C(transformation: Transformation<Bitmap>, required: Boolean): m_2<T> =
        m_2(if (required) builder.transform(transformation) else builder.optionalTransform(transformation))

    /** RequestBuilder.into(view) */
    fun K(view: ImageView) {
        // Glide's into(ImageView) returns the ViewTarget that receives the image, but K returns
        // nothing, so that target never reaches the caller.
        builder.into(view)
    }
}
