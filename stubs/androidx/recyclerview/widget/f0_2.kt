// AndroidX RecyclerView's horizontal OrientationHelper under its obfuscated name.
package androidx.recyclerview.widget

fun f0_2(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
    OrientationHelper.createHorizontalHelper(layoutManager)
