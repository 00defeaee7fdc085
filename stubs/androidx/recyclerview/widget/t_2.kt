// AndroidX RecyclerView's DiffUtil under its obfuscated name, with ItemCallback (e_2) mapping
// a = areContentsTheSame, b = areItemsTheSame.
package androidx.recyclerview.widget

object t_2 {
    abstract class e_2<T : Any> : DiffUtil.ItemCallback<T>() {
        abstract fun a(oldItem: T, newItem: T): Boolean

        abstract fun b(oldItem: T, newItem: T): Boolean

        override fun areContentsTheSame(oldItem: T, newItem: T) = a(oldItem, newItem)

        override fun areItemsTheSame(oldItem: T, newItem: T) = b(oldItem, newItem)
    }
}
