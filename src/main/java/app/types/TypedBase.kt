package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value of a known type, as kotlin-reflect's receiver values are; original is the value it was made from, if any.
 */
abstract class TypedBase(private val receiverType: KotlinType, original: Typed?) : Typed {
    override fun getType(): KotlinType = receiverType
}
