package typesystem

import java.util.ArrayList

/**
 * Mutable list of type arguments that can be passed wherever an argument list marker is expected.
 */
class TypeArgumentList : ArrayList<TypeArgumentMarker>(), TypeArgumentListMarker
