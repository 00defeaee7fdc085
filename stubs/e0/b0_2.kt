// e0.b0_2 under the obfuscated name = Compose foundation LazyItemScope (the receiver of lazy item content).
package e0

typealias b0_2 = androidx.compose.foundation.lazy.LazyItemScope
