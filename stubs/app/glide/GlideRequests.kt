// Glide's generated request's obfuscated members hand on to RequestBuilder (S = thumbnail, T = dontAnimate, M = listener, H_2 = apply,
// C = transform when required else optionalTransform, E = downsample then transform, as centerCrop does).
package app.glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

/** RequestBuilder.thumbnail(thumbnail) */
fun <T> RequestBuilder<T>.S(thumbnail: RequestBuilder<T>): RequestBuilder<T> = thumbnail(thumbnail)

/** RequestBuilder.dontAnimate(): the zoomable PhotoView pages take the image without a cross-fade */
fun <T> RequestBuilder<T>.T(): RequestBuilder<T> = dontAnimate()

/** RequestBuilder.listener(listener) */
fun <T> RequestBuilder<T>.M(listener: RequestListener<T>?): RequestBuilder<T> = listener(listener)

/** RequestBuilder.apply(options) */
fun <T> RequestBuilder<T>.H_2(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

/** transform(transformation) when required, else optionalTransform(transformation) */
fun <T> RequestBuilder<T>.C(transformation: Transformation<Bitmap>, required: Boolean): RequestBuilder<T> =
    if (required) transform(transformation) else optionalTransform(transformation)

/** downsample(strategy) then transform(transformation): Glide's own centerCrop is E(CENTER_OUTSIDE, CenterCrop) */
fun <T> RequestBuilder<T>.E(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>): RequestBuilder<T> =
    downsample(strategy).transform(transformation)
