// AndroidX RecyclerView's DividerItemDecoration under its obfuscated name.
package androidx.recyclerview.widget

typealias u_2 = DividerItemDecoration
