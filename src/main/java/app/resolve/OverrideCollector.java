package app.resolve;

import gq.m_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kr.b_2;

import ms.l_2;

import ws.r_2;

/**
 * Adds member descriptors to the given set. When fakeOverridesOnly is true, Q0 ignores every
 * descriptor whose kind is not FAKE_OVERRIDE.
 */
public final class OverrideCollector extends l_2 {
    public final r_2 listener;
    public final Set collected;
    public final boolean fakeOverridesOnly;

    public OverrideCollector(r_2 listener, LinkedHashSet collected, boolean fakeOverridesOnly) {
        this.listener = listener;
        this.collected = collected;
        this.fakeOverridesOnly = fakeOverridesOnly;
    }

    // Throws the error for a null @NotNull argument; index picks the parameter and method names.
    public static void $$$reportNull$$$0(int index) {
        Object[] args = new Object[3];
        // Index picks both names. For example, 3 gives parameter 'member' of
        // setOverriddenDescriptors. Index 0, or any value above 4, falls to 'fakeOverride' of
        // addFakeOverride.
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
    public final void U0(b_2 memberDescriptor, b_2 memberDescriptor2) {
        if (memberDescriptor == null) {
            $$$reportNull$$$0(1);
            // Never reached, because the call above always throws. It only lets the branch end in
            // a throw.
            throw null;
        }
        if (memberDescriptor2 == null) {
            $$$reportNull$$$0(2);
            throw null;
        }
    }

    @Override
    public final void Q0(b_2 memberDescriptor, Collection<? extends b_2> collection) {
        if (memberDescriptor == null) {
            $$$reportNull$$$0(3);
            throw null;
        }
        // When fakeOverridesOnly is false, every descriptor passes. The collection argument is not
        // null-checked here.
        if (this.fakeOverridesOnly && memberDescriptor.i() != b_2.a_2.FAKE_OVERRIDE) {
            return;
        }
        memberDescriptor.B0(collection);
    }

    @Override
    public final void Z(b_2 memberDescriptor) {
        if (memberDescriptor == null) {
            $$$reportNull$$$0(0);
            throw null;
        }
        ms.m_2.r(memberDescriptor, new tq.l_2() {
            @Override
            public final Object invoke(Object obj) {
                b_2 memberDescriptor2 = (b_2) obj;
                // A null descriptor throws before the listener sees it.
                if (memberDescriptor2 == null) {
                    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "descriptor",
                            "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1",
                            "invoke");
                    throw new IllegalArgumentException(message);
                }
                OverrideCollector.this.listener.b(memberDescriptor2);
                return m_2.a;
            }
        });
        // The descriptor is added only after the call above returns, so a throw leaves the set
        // unchanged. A descriptor already in the set is not added twice.
        this.collected.add(memberDescriptor);
    }
}
