/*
 * A typed descriptor built from a KotlinType alone, passing null as TypedBase's second argument;
 * toString tags it {Transient}.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientDescriptor extends TypedBase {
    public TransientDescriptor(KotlinType type) {
        super(type, null);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
