/*
 * Marker for classifier constructors, which toArgumentList turns into constructor arguments.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

interface ClassifierTypeMarker : TypeConstructorMarker {
}
