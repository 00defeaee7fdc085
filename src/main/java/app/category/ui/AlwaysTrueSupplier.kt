/*
 * A shared supplier that always answers true.
 */
package app.category.ui

internal val AlwaysTrueSupplier: () -> Boolean = { true }
