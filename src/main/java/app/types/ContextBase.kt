package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A receiver context: a value of receiverType, made from typed when that is given.
 */
abstract class ContextBase(receiverType: KotlinType, typed: Typed?) : TypedBase(receiverType, typed)
