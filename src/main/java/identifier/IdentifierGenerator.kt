package identifier

import java.util.UUID

/** Makes the local id a message is sent with, matched later against the server's answer. */
class IdentifierGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
