/*
 * Contract for anything that exposes a single KotlinType through getType.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface Typed {
    KotlinType getType();
}
