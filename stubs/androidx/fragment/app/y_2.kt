// AndroidX Fragment's FragmentFactory under its obfuscated name: the screens' converters receive the
// navigator's real FragmentFactory, so the name is an alias of the served class.
package androidx.fragment.app

typealias y_2 = FragmentFactory
