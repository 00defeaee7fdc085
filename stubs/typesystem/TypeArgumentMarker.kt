// The tree's name for kotlin-reflect's type-system TypeArgumentMarker.
package typesystem

typealias TypeArgumentMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
