// Material 1.12's MaterialShapeDrawable and AppBarLayout members under the R8 names the app's merged animator
// listeners use (their branch 0 is AppBarLayout's own lift-on-scroll listener); each hands on to Material.
package mg

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable

/** setElevation */
fun MaterialShapeDrawable.j(elevation: Float) = setElevation(elevation)

/** drawableState, of which the listener reads only the fill colour (`c`) */
val MaterialShapeDrawable.a: DrawableFill get() = DrawableFill(fillColor)

class DrawableFill(val c: ColorStateList?)

/** AppBarLayout's statusBarForeground */
val AppBarLayout.v: Drawable? get() = statusBarForeground

/** AppBarLayout's liftOnScrollListeners (private in Material, read reflectively) */
@Suppress("UNCHECKED_CAST")
val AppBarLayout.r: List<AppBarLayout.LiftOnScrollListener>
    get() = AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners")
        .apply { isAccessible = true }.get(this) as List<AppBarLayout.LiftOnScrollListener>
