/*
 * Marker for captured-type constructors, taken by TypeSystemContext's substituteTypeParameter.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

interface CapturedTypeConstructorMarker : TypeConstructorMarker {
}
