/*
 * Three variants, A, B and C, with no data; their ordinals follow declaration order.
 */
package app.pdp.experiments

enum class PdpExperimentVariant {
    A,

    B,

    C
}
