// The tree's name for kotlin-reflect's KotlinType.
package typesystem

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
