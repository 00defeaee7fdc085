/*
 * A deferred computation, callable as a Function0, that resolves typeParameter with adjusted
 * attributes. invoke takes the resolver from typeContext.d, sets defaultType to javaType.u()?.x(),
 * which is null when u() is null, and sets isRaw from flags.C(). It then returns the resolver's b
 * result.
 */
package app.quavoza

import `as`.j_2
import at.f1_2
import at.i1_2
import at.n0_2
import app.model3.l_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class JavaTypeComputation(
  val typeContext: yr.d_2,
  val typeParameter: TypeParameterDescriptor,
  val attributes: JavaTypeAttributes,
  val javaType: f1_2,
  val flags: j_2
) : l_2(0), Function0<Any?> {
  override fun invoke(): Any? {
    val typeResolver: i1_2 = typeContext.d
    val defaultType: n0_2? = javaType.u()?.x()
    val resolvedAttributes = attributes
      .copyWith(defaultType = defaultType)
      .copyWith(isRaw = flags.C())
    return typeResolver.b(typeParameter, resolvedAttributes)
  }
}
