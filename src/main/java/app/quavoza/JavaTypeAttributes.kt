/*
 * Immutable holder of six attributes, three of which also go to the y_2 base constructor. Every
 * change goes through copyWith, which builds a new instance and keeps each field it is not given,
 * and withFlexibility and d are shortcuts over it. Equality and hashing cover five fields and skip
 * visitedTypeParameters, which toString still prints.
 */
package app.quavoza

import at.d1_2
import at.n0_2
import at.t1_2
import at.y_2
import hq.k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class JavaTypeAttributes(
  howThisTypeIsUsed: t1_2,
  flexibility: Flexibility = Flexibility.INFLEXIBLE,
  isRaw: Boolean = false,
  isForAnnotationParameter: Boolean = false,
  visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
  defaultType: n0_2? = null
) : y_2(
  howThisTypeIsUsed, visitedTypeParameters, defaultType
) {
  val howThisTypeIsUsed: t1_2
  val flexibility: Flexibility
  val isRaw: Boolean
  val isForAnnotationParameter: Boolean
  val visitedTypeParameters: Set<TypeParameterDescriptor>?
  val defaultType: n0_2?

  init {
    this.howThisTypeIsUsed = howThisTypeIsUsed
    this.flexibility = flexibility
    this.isRaw = isRaw
    this.isForAnnotationParameter = isForAnnotationParameter
    this.visitedTypeParameters = visitedTypeParameters
    this.defaultType = defaultType
  }

  fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes =
    this.copyWith(flexibility = flexibility)

  /**
   * Each parameter defaults to the current value, so copyWith(isRaw = true) returns a new instance
   * that differs only in isRaw, and the receiver is left unchanged.
   */
  fun copyWith(
    howThisTypeIsUsed: t1_2 = this.howThisTypeIsUsed,
    flexibility: Flexibility = this.flexibility,
    isRaw: Boolean = this.isRaw,
    isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
    visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
    defaultType: n0_2? = this.defaultType,
  ): JavaTypeAttributes =
    JavaTypeAttributes(
      howThisTypeIsUsed = howThisTypeIsUsed,
      flexibility = flexibility,
      isRaw = isRaw,
      isForAnnotationParameter = isForAnnotationParameter,
      visitedTypeParameters = visitedTypeParameters,
      defaultType = defaultType
    )

  public override fun a(): n0_2? = this.defaultType

  public override fun b(): t1_2 = this.howThisTypeIsUsed

  public override fun c(): Set<TypeParameterDescriptor>? = this.visitedTypeParameters

  /**
   * Returns a copy with typeParameter recorded. When visitedTypeParameters is non-null the new set
   * is k0_2.U(set, typeParameter), and when it is null the new set is d1_2.H(typeParameter).
   */
  public override fun d(typeParameter: TypeParameterDescriptor): y_2 =
    this.copyWith(visitedTypeParameters = this.visitedTypeParameters?.let { k0_2.U(it, typeParameter) } ?: d1_2.H(typeParameter))

  /**
   * Two instances that differ only in visitedTypeParameters compare equal, which matches hashCode,
   * since it skips that field too.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is JavaTypeAttributes) {
      other.defaultType == this.defaultType && other.howThisTypeIsUsed == this.howThisTypeIsUsed && other.flexibility == this.flexibility && other.isRaw == this.isRaw && other.isForAnnotationParameter == this.isForAnnotationParameter
    } else {
      false
    }
  }

  // Each step adds the previous result back in, i.e. result = result * 32 + field hash
  override fun hashCode(): Int {
    // Worked case: a null defaultType gives 0, so usageHash is just the usage hash. With isRaw
    // true and isForAnnotationParameter false, rawHash = flexibilityHash*32 + 1, and the result is
    // rawHash*32.
    val defaultTypeHash = this.defaultType?.hashCode() ?: 0
    val usageHash = defaultTypeHash * 31 + this.howThisTypeIsUsed.hashCode() + defaultTypeHash
    val flexibilityHash = usageHash * 31 + this.flexibility.hashCode() + usageHash
    val rawHash = flexibilityHash * 31 + (if (this.isRaw) 1 else 0) + flexibilityHash
    return rawHash * 31 + (if (this.isForAnnotationParameter) 1 else 0) + rawHash
  }

  override fun toString(): String {
    return "JavaTypeAttributes(" + "howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", " + "flexibility=" + this.flexibility + ", " + "isRaw=" + this.isRaw + ", " + "isForAnnotationParameter=" + this.isForAnnotationParameter + ", " + "visitedTypeParameters=" + this.visitedTypeParameters + ", " + "defaultType=" + this.defaultType + ")"
  }

}
