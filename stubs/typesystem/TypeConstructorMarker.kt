// The tree's name for kotlin-reflect's type-system TypeConstructorMarker.
package typesystem

typealias TypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
