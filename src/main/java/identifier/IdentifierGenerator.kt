package identifier

import java.util.UUID

/** Makes a new random identifier, one a call. */
class IdentifierGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
