// AndroidX Fragment's FragmentActivity under its obfuscated name.
package androidx.fragment.app

typealias v_2 = FragmentActivity
