/*
 * Collects small static helpers used by separate parts of the program. Four of them compute
 * intrinsic sizes: each wraps a child as a min or max, width or height measurable and runs a
 * modifier's measure with constraints built from the given size. The rest advance a vector
 * animation to its end, read one parcel item into a list, start a composer group and apply a
 * setter, and record a failed network request.
 */
package app.instrument;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.animation.VectorSpec;
import app.animation.VectorValue;

import app.layout.DirectionalIntrinsicScope;
import app.layout.IntrinsicChild;
import app.layout.IntrinsicScope;

import app.core2.MeasuringModifier;
import app.core2.MinMax;
import app.core2.UiNode;
import app.core2.WidthHeight;
import app.core2.WrappedIntrinsicChild;
import app.metrics.RequestMetricBuilder;
import app.runtime.GroupComposer;
import app.timing.RequestTimer;
import app.unit.ConstraintsFactory;
import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicMeasureHelper {
    public static int maxIntrinsicHeight(MeasuringModifier modifier, IntrinsicScope scope, IntrinsicChild measurable, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // The child is tagged Max and Height. The given width i goes in as the first constraint
        // argument, with 0 and 13, and only the height of the measured result is returned.
        WrappedIntrinsicChild child = new WrappedIntrinsicChild(measurable, MinMax.Max, WidthHeight.Height);
        long constraints = ConstraintsFactory.create(i, 0, 13);
        // The scope is rewrapped with its own layout direction before measuring, so the modifier
        // sees the caller's direction.
        return modifier.measure(new DirectionalIntrinsicScope(scope, scope.getLayoutDirection()), child, constraints).getHeight();
    }

    public static int maxIntrinsicWidth(MeasuringModifier modifier, IntrinsicScope scope, IntrinsicChild measurable, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        WrappedIntrinsicChild child = new WrappedIntrinsicChild(measurable, MinMax.Max, WidthHeight.Width);
        // Mirrors the height case with the axes swapped: i goes in as the second constraint
        // argument, with 0 first and 7 third, and the width of the result is returned.
        long constraints = ConstraintsFactory.create(0, i, 7);
        return modifier.measure(new DirectionalIntrinsicScope(scope, scope.getLayoutDirection()), child, constraints).getWidth();
    }

    public static int minIntrinsicHeight(MeasuringModifier modifier, IntrinsicScope scope, IntrinsicChild measurable, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // Identical to maxIntrinsicHeight except for the Min tag, which is the only difference
        // between the two height helpers.
        WrappedIntrinsicChild child = new WrappedIntrinsicChild(measurable, MinMax.Min, WidthHeight.Height);
        long constraints = ConstraintsFactory.create(i, 0, 13);
        return modifier.measure(new DirectionalIntrinsicScope(scope, scope.getLayoutDirection()), child, constraints).getHeight();
    }

    public static int minIntrinsicWidth(MeasuringModifier modifier, IntrinsicScope scope, IntrinsicChild measurable, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // Identical to maxIntrinsicWidth except for the Min tag.
        WrappedIntrinsicChild child = new WrappedIntrinsicChild(measurable, MinMax.Min, WidthHeight.Width);
        long constraints = ConstraintsFactory.create(0, i, 7);
        return modifier.measure(new DirectionalIntrinsicScope(scope, scope.getLayoutDirection()), child, constraints).getWidth();
    }

    public static VectorValue animate(VectorSpec spec, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        // Computes the spec's duration for the given start, target and velocity, then asks for the
        // velocity at that duration, which gives the velocity at the end of the animation.
        return spec.getVelocityFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static int readListItem(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int offset, int i) {
        arrayList.add(creator.createFromParcel(parcel));
        // Reads one item with the creator and appends it, then returns the offset advanced by i.
        // For example, offset 8 and i 4 return 12.
        return offset + i;
    }

    public static void addKeyedItem(int i, GroupComposer composer, int i2, UiNode.Companion.Setter setter) {
        // The group keyed by i is started before the setter is applied with i2, so the setter acts
        // within that group.
        composer.startGroup(i);
        composer.apply(i2, setter);
    }

    // Marks the request as finished now and logs it as failed.
    public static void recordFailure(RequestTimer timer, RequestMetricBuilder builder, RequestMetricBuilder errorBuilder) {
        // builder receives the completion time and errorBuilder is logged. Both stream classes
        // pass the same builder as both arguments.
        builder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        RequestErrorLogger.logError(errorBuilder);
    }
}
