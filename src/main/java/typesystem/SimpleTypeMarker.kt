package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * Base marker for simple types, the most common input of TypeSystemContext.
 */
interface SimpleTypeMarker : KotlinTypeMarker {
}
