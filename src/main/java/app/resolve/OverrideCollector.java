/*
 * Collects Kotlin member descriptors during override resolution while reporting nothing. The
 * resolver calls addFakeOverride, setOverriddenDescriptors and conflict. A fake override first
 * gets its unknown visibility resolved, with failures forwarded to listener, and is then added to
 * the collected set. That set is the LinkedHashSet the caller passed in, so it keeps
 * first-insertion order and drops duplicates. Each entry point checks its arguments for null first
 * and throws IllegalArgumentException through $$$reportNull$$$0.
 */
package app.resolve;

import gq.m_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

/**
 * Adds member descriptors to the given set. When fakeOverridesOnly is true, setOverriddenDescriptors ignores every
 * descriptor whose kind is not FAKE_OVERRIDE.
 */
public final class OverrideCollector extends NonReportingOverrideStrategy {
    /**
     * Receives reportCannotInferVisibility for each descriptor handed to the visibility callback
     * in addFakeOverride.
     */
    public final ErrorReporter listener;
    /**
     * The constructor stores the caller's LinkedHashSet itself, so every addition is visible to
     * whoever passed it in.
     */
    public final Set collected;
    public final boolean fakeOverridesOnly;

    public OverrideCollector(ErrorReporter listener, LinkedHashSet collected, boolean fakeOverridesOnly) {
        this.listener = listener;
        this.collected = collected;
        this.fakeOverridesOnly = fakeOverridesOnly;
    }

    // Throws the error for a null @NotNull argument; index picks the parameter and method names.
    public static void $$$reportNull$$$0(int index) {
        Object[] args = new Object[3];
        // Index 0 and any index above 4 fall to the else branches, giving 'fakeOverride' of
        // addFakeOverride. Index 3, for example, yields "Argument for @NotNull parameter 'member'
        // of
        // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1.setOverriddenDescriptors
        // must not be null".
        if (index == 1) {
            args[0] = "fromSuper";
        } else if (index == 2) {
            args[0] = "fromCurrent";
        } else if (index == 3) {
            args[0] = "member";
        } else if (index == 4) {
            args[0] = "overridden";
        } else {
            args[0] = "fakeOverride";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        if (index == 1 || index == 2) {
            args[2] = "conflict";
        } else if (index == 3 || index == 4) {
            args[2] = "setOverriddenDescriptors";
        } else {
            args[2] = "addFakeOverride";
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void conflict(CallableMemberDescriptor memberDescriptor, CallableMemberDescriptor memberDescriptor2) {
        // Conflicts are neither reported nor recorded: after both null checks the method returns
        // without further effect.
        if (memberDescriptor == null) {
            $$$reportNull$$$0(1);
            // $$$reportNull$$$0 always throws, so this throw null is never reached; it only marks
            // the branch as ending.
            throw null;
        }
        if (memberDescriptor2 == null) {
            $$$reportNull$$$0(2);
            throw null;
        }
    }

    @Override
    public final void setOverriddenDescriptors(CallableMemberDescriptor memberDescriptor, Collection<? extends CallableMemberDescriptor> collection) {
        if (memberDescriptor == null) {
            $$$reportNull$$$0(3);
            throw null;
        }
        // With fakeOverridesOnly set, members of any kind other than FAKE_OVERRIDE keep their
        // current overridden descriptors. Otherwise every member receives the collection.
        if (this.fakeOverridesOnly && memberDescriptor.getKind() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            return;
        }
        memberDescriptor.setOverriddenDescriptors(collection);
    }

    @Override
    public final void addFakeOverride(CallableMemberDescriptor memberDescriptor) {
        if (memberDescriptor == null) {
            $$$reportNull$$$0(0);
            throw null;
        }
        // The callback forwards whatever descriptor it is given to
        // listener.reportCannotInferVisibility and returns m_2.a as the Function1 result.
        OverridingUtil.resolveUnknownVisibilityForMember(memberDescriptor, new kotlin.jvm.functions.Function1() {
            @Override
            public final Object invoke(Object obj) {
                CallableMemberDescriptor memberDescriptor2 = (CallableMemberDescriptor) obj;
                if (memberDescriptor2 == null) {
                    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "descriptor",
                            "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1",
                            "invoke");
                    throw new IllegalArgumentException(message);
                }
                OverrideCollector.this.listener.reportCannotInferVisibility(memberDescriptor2);
                return m_2.a;
            }
        });
        // The descriptor is added only after visibility resolution returns, so if the callback
        // throws, it is not collected. A descriptor already in the set is not added a second time.
        this.collected.add(memberDescriptor);
    }
}
