// The tree's name for kotlin-reflect's type-system TypeParameterMarker.
package typesystem

typealias TypeParameterMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
