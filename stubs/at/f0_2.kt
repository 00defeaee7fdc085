// The used R8 name of kotlin-reflect's KotlinType.
package at

typealias f0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
