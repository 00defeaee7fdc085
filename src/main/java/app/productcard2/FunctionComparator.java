/*
 * Adapts a two-argument function into a java.util.Comparator. Each compare call passes both
 * objects to the stored function and returns the Number it yields as an int, so the sign of that
 * value orders the pair.
 */
package app.productcard2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final kotlin.jvm.functions.Function2 function;

    public FunctionComparator(SkuCharacteristicComparator comparisonFunction) {
        this.function = comparisonFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ProductCardFragment.Companion companion = ProductCardFragment.Companion;
        kotlin.jvm.functions.Function2 function = this.function;
        uq.j_2.i(function, "$tmp0");
        return ((Number) function.invoke(first, second)).intValue();
    }
}
