/*
 * Mutable ArrayList of type arguments that can be passed wherever a TypeArgumentListMarker is
 * expected.
 */
package typesystem

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker

class TypeArgumentList : ArrayList<TypeArgumentMarker>(), TypeArgumentListMarker
