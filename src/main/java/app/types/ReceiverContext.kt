package app.types

import typesystem.KotlinType

/**
 * A Typed value that also exposes its receiver's KotlinType.
 */
interface ReceiverContext : Typed {
    val receiverType: KotlinType
}
