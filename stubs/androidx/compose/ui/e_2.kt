// Thin names for Compose ui Modifier under the obfuscated name androidx.compose.ui.e_2:
// e_2 = Modifier, e_2.a_2.c = the empty Modifier (Modifier.Companion); a caller imports a_2.
package androidx.compose.ui

typealias e_2 = Modifier

object ModifierCompanionNames {
    val c: Modifier get() = Modifier
}

val Modifier.Companion.a_2: ModifierCompanionNames get() = ModifierCompanionNames
