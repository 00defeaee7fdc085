// The tree's name for kotlin-reflect's type-system KotlinTypeMarker.
package typesystem

typealias KotlinTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
