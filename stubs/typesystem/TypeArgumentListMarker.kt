// The tree's name for kotlin-reflect's type-system TypeArgumentListMarker.
package typesystem

typealias TypeArgumentListMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
