/*
 * Coil size resolver that takes the view's width as-is and derives the height as width divided by
 * a fixed ratio. size() returns at once when the view already has a width. Otherwise it suspends,
 * registering a PreDrawListener that resumes it once a width appears and a PreDrawCancelHandler
 * that detaches that listener on cancellation.
 */
package ui.predraw

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class ViewSizeResolver<out T : View>(
    view: ImageView,
) : SizeResolver {

    // Width divided by this ratio gives the height
    val ratio: Float = 1.8F

    /**
     * The ImageView is cast to T without a runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    val view: T = view as T

    val isCacheable: Boolean = true

    override suspend fun size(): Size {
        // Fast path: return the size immediately if it's available.
        getSize()?.let { return it }

        // Slow path: suspend the coroutine until the view is measured.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawListener(
                target = this,
                observer = viewTreeObserver,
                continuation = continuation,
            )
            // The listener is added before the cancellation handler is registered, so the handler
            // always has a listener to remove.
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation(
                PreDrawCancelHandler(
                    target = this,
                    observer = viewTreeObserver,
                    preDrawListener = preDrawListener,
                )
            )
        }
    }

    /**
     * Two resolvers are equal when they wrap the same view and share the cacheable flag; ratio is
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolver<*> &&
            view == other.view &&
            isCacheable == other.isCacheable
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + isCacheable.hashCode()
        return result
    }

    /**
     * A zero width means the view is not measured yet, so null is returned. For example, width 360
     * gives height (360 / 1.8).toInt() = 200.
     */
    fun getSize(): Size? {
        val width = view.width.takeIf { it != 0 } ?: return null
        // toInt truncates, so width 100 gives 55.55… and then 55.
        val height = (width / ratio).toInt()
        return Size(Dimension.Pixels(width), Dimension.Pixels(height))
    }
}
