/*
 * Marker for captured types, taken by makeNotNull and withNullabilityOf.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

interface CapturedTypeMarker : KotlinTypeMarker {
}
