// AndroidX RecyclerView's PagerSnapHelper under its obfuscated name: a = attachToRecyclerView.
package androidx.recyclerview.widget

class i0_2 : PagerSnapHelper() {
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
