package app.types;

import at.f0_2;

public final class TransientDescriptor extends TypedBase {
    public TransientDescriptor(f0_2 type) {
        // Only the type is supplied. The second base argument is always null for this class.
        super(type, null);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
