// The used name of the Kotlin stdlib's one-argument function type (kotlin.jvm.functions.Function1), named so by the
// Java file that implements it (dao/CartInsertListTransaction.java).
package function;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
