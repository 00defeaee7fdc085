// AndroidX RecyclerView's vertical OrientationHelper under its obfuscated name.
package androidx.recyclerview.widget

fun g0_2(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
    OrientationHelper.createVerticalHelper(layoutManager)
