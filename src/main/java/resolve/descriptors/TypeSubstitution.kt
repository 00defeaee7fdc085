/*
 * Builds a TypeConstructorSubstitution that maps the type constructor of each declared type
 * parameter of one class to the matching cc.d_2.e value of the other class.
 */
package resolve.descriptors

import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

internal fun buildTypeSubstitution(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
    // Parameters are paired by position. zip drops any surplus on the longer side, and assert only
    // runs when JVM assertions are enabled.
    assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)

    // The one-argument form passes approximateCapturedTypes as false.
    return TypeConstructorSubstitution.createByConstructorsMap(
        from.declaredTypeParameters.map { it.typeConstructor }
            .zip(to.declaredTypeParameters.map { cc.d_2.e(it.defaultType) })
            .toMap()
    )
}
