// Thin class under the used R8 name: Timber (a is its Forest, b_2 a tree), each call handed on to Timber.
package nm0

import timber.log.Timber

class a_2 {
    /** A Timber tree under its used name and its used method names */
    class b_2(private val tree: Timber.Tree) {
        /** Timber i(message) */
        fun a(message: String) = tree.i(message)

        /** Timber d(message, args) */
        fun d(message: String?, vararg args: Any?) = tree.d(message, *args)

        /** Timber e(t) */
        fun e(t: Throwable) = tree.e(t)

        /** Timber e(t, message) */
        fun f(t: Throwable, message: String) = tree.e(t, message)

        /** Timber tag(tag): the next call on the Forest logs under tag */
        fun n(tag: String) = Timber.tag(tag)
    }

    companion object {
        @JvmField
        val a = b_2(Timber.Forest)

        /** Timber.tag(tag) */
        @JvmStatic
        fun n(tag: String) = Timber.tag(tag)

        /** Timber.d(message) */
        @JvmStatic
        fun l(message: String) = Timber.d(message)
    }
}
