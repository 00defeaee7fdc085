/*
 * Raises input to a fixed exponent after clamping negatives to zero: with exponent 2, -3 gives 0
 * and 3 gives 9.
 */
package app.core;

public final class PowerFunction implements RealFunction {
    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double evaluate(double value) {
        return Math.pow(value < 0 ? 0 : value, exponent);
    }
}
