// Thin name: androidx.fragment.app.f0_2 is AndroidX's FragmentManager (served fragment).
package androidx.fragment.app

typealias f0_2 = FragmentManager
