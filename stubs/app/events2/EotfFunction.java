// A colour space's electro-optical transfer function: the platform's DoubleUnaryOperator, as ColorSpace.Rgb takes it,
// under the name the graphics helper takes.
package app.events2;

import java.util.function.DoubleUnaryOperator;

public interface EotfFunction extends DoubleUnaryOperator {
}
