package app.types;

import at.f0_2;

/**
 * Single accessor for the type an implementation carries.
 */
public interface Typed {
    f0_2 getType();
}
