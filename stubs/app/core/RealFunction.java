// Stand-in: a colour space's transfer function (Compose graphics' DoubleFunction) under the name the
// R8-merged classes implement; the served DoubleFunction names its method invoke, these evaluate.
package app.core;

public interface RealFunction {
    double evaluate(double value);
}
