package app.types

import typedata.TypeData

/**
 * A Typed value that also carries its TypeData.
 */
interface TypedContext : Typed {
    val typeData: TypeData
}
