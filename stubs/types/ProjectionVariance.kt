// The tree's name for kotlin-reflect's projection Variance (INVARIANT, IN_VARIANCE, OUT_VARIANCE).
package types

typealias ProjectionVariance = kotlin.reflect.jvm.internal.impl.types.Variance
