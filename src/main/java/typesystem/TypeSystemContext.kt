/*
 * Declares the queries and conversions a type checker runs over abstract type markers, so callers
 * never depend on a concrete type representation. Implementations report nullability, flexibility,
 * captured and star projections, and the parameters and kinds of type constructors, and they build
 * derived types such as nullable, definitely-not-null, intersection or approximated ones. Many
 * conversions return nullable results, so every caller must handle the case where no type is
 * produced. Arguments can be read in two ways: by count and position on a type, or by size and
 * position on a list obtained from asArgumentList. Type equality comes from the inherited
 * TypeEqualityChecker.
 */
package typesystem

import types.ConcreteType
import types.ConstructorArguments
import types.ProjectionValue
import types.ResolvedType
import types.SimpleTypeView
import types.TypeWrapper
import types.VarianceInfo

import java.util.ArrayList

import declarations.TypeParameterValue

import typechecks.DefaultTypeValue
import typechecks.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

interface TypeSystemContext : TypeEqualityChecker {
    /**
     * Pairs with lowerBoundIfFlexible; both return ConcreteType?, so a null result has to be
     * handled by the caller.
     */
    fun upperBoundIfFlexible(type: KotlinTypeMarker): ConcreteType?

    fun isStarProjection(type: KotlinTypeMarker): Boolean

    fun isNothingType(type: SimpleTypeMarker): Boolean

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean

    /**
     * Returns this package's Variance, so an invariant argument prints with an empty label.
     */
    fun getProjectionKind(argument: TypeArgumentMarker): Variance

    fun isDynamic(type: KotlinTypeMarker): Boolean

    fun asFlexibleType(type: KotlinTypeMarker): TypeWrapper?

    fun addArgument(type: SimpleTypeMarker, typeConstructor: TypeConstructorMarker)

    fun areEqualTypeConstructors(a: TypeConstructorMarker, b: TypeConstructorMarker): Boolean

    fun toArgumentList(classifier: ClassifierTypeMarker): ConstructorArguments?

    fun substituteTypeParameter(it: CapturedTypeConstructorMarker): TypeParameterValue?

    fun lowerBoundIfFlexible(it: KotlinTypeMarker): ConcreteType?

    fun createIntersectionType(it: ArrayList<*>): ResolvedType?

    fun getArgument(type: SimpleTypeMarker, index: Int): TypeArgumentMarker

    fun getDefaultType(type: SimpleTypeMarker): DefaultTypeValue?

    fun makeDefinitelyNotNull(argument: TypeArgumentMarker): ResolvedType?

    fun withoutAnnotations(type: KotlinTypeMarker): KotlinTypeMarker

    fun getRepresentativeType(type: KotlinTypeMarker): ResolvedType?

    fun getVariance(type: SimpleTypeMarker): VarianceInfo?

    fun captureType(type: SimpleTypeMarker, carrier: CapturedTypeCarrier): ConcreteType

    fun isTypeParameterOf(typeConstructor: TypeConstructorMarker): Boolean

    fun isIntersection(typeConstructor: TypeConstructorMarker): Boolean

    fun asDefinitelyNotNull(type: SimpleTypeMarker): TypeWrapper?

    fun getParameterArgument(list: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    /**
     * Used with getAt or getArgument to walk a type's arguments by position.
     */
    fun getArgumentCount(type: KotlinTypeMarker): Int

    /**
     * Gives a parameter's declared variance, while getProjectionKind gives the variance written at
     * one use of an argument.
     */
    fun getVarianceOf(parameter: TypeParameterMarker): Variance

    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker

    fun isCapturedType(typeConstructor: TypeConstructorMarker): Boolean

    /**
     * Counts a constructor's parameters, which getParameter then reads one by one.
     */
    fun getParameterCount(typeConstructor: TypeConstructorMarker): Int

    fun makeNotNull(type: CapturedTypeMarker): ConcreteType?

    fun isRawType(type: SimpleClassifierMarker): Boolean

    fun isStarArgument(argument: TypeArgumentMarker): Boolean

    /**
     * Provides the CapturedTypeCarrier that captureType needs together with the simple type.
     */
    fun getCaptureCarrier(type: SimpleClassifierMarker): CapturedTypeCarrier

    fun withNullabilityOf(type: CapturedTypeMarker): ConcreteType

    fun getSupertypes(type: SimpleTypeMarker): Collection<KotlinTypeMarker>

    fun isNullableType(type: SimpleTypeMarker): Boolean

    fun isCapturedStarProjection(typeConstructor: TypeConstructorMarker): Boolean

    fun getLowerBound(type: SimpleClassifierMarker): ResolvedType?

    fun isSubtypeOfParameter(parameter: TypeParameterMarker, typeConstructor: TypeConstructorMarker): Boolean

    fun withNullability(type: SimpleTypeMarker, b: Boolean): ConcreteType?

    fun makeNullable(type: SimpleTypeMarker): SimpleTypeMarker?

    fun isPrimitiveType(type: SimpleTypeMarker): Boolean

    fun isNothingConstructor(typeConstructor: TypeConstructorMarker): Boolean

    fun isSingletonType(type: SimpleTypeMarker): Boolean

    fun isAnyConstructor(typeConstructor: TypeConstructorMarker): Boolean

    fun getSubstitutor(type: SimpleClassifierMarker): TypeSubstitution?

    fun isFunctionType(type: KotlinTypeMarker): Boolean

    fun asSimpleType(type: KotlinTypeMarker): SimpleTypeView?

    fun getUpperBounds(typeConstructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun approximateType(type: KotlinTypeMarker): ConcreteType?

    fun isInlineClass(type: SimpleTypeMarker): Boolean

    /**
     * Narrows to SimpleClassifierMarker without null, unlike the nullable asSimpleType and
     * asFlexibleType.
     */
    fun asSimpleClassifier(type: SimpleTypeMarker): SimpleClassifierMarker

    fun getParameter(typeConstructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun asTypeProjection(type: KotlinTypeMarker): ProjectionValue?

    fun isCapturedInvariant(type: SimpleTypeMarker): Boolean

    fun isInterfaceConstructor(typeConstructor: TypeConstructorMarker): Boolean

    fun isUnresolved(type: KotlinTypeMarker): Boolean

    fun makeSimpleNullable(type: FlexibleTypeMarker): ConcreteType?

    fun isStubType(type: SimpleTypeMarker): Boolean

    fun isPrimitiveArray(type: SimpleClassifierMarker): Boolean

    /**
     * Gives the size of a list from asArgumentList, whose items getParameterArgument reads by
     * position.
     */
    fun getSize(list: TypeArgumentListMarker): Int

    /**
     * Reads an argument by position like getArgument, but accepts any KotlinTypeMarker, not only
     * simple types.
     */
    fun getAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
}
