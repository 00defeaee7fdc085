// AndroidX AppCompat's AppCompatActivity under its obfuscated name.
package androidx.appcompat.app

typealias c_2 = AppCompatActivity
