/*
 * Marks a Typed value that carries a receiver type.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ReceiverContext : Typed {
    val receiverType: KotlinType
}
