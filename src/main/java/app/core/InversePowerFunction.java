/*
 * Takes the exponent-th root of its input, clamping negatives to zero first so they give the root
 * of zero rather than NaN.
 */
package app.core;

public final class InversePowerFunction implements RealFunction {
    public final double exponent;

    public InversePowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double evaluate(double value) {
        return Math.pow(value < 0 ? 0 : value, 1. / exponent);
    }
}
