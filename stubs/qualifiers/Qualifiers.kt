// Koin's qualifier builder under the readable name some definitions use: hands on to org.koin.core.qualifier.named.
package qualifiers

import org.koin.core.qualifier.StringQualifier

object Qualifiers {
    fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)
}
