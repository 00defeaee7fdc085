/*
 * Five fixed alignment cases, so a when covering all of them needs no else branch.
 */
package units

sealed interface Alignment {
    object Start : Alignment

    object Top : Alignment

    object Center : Alignment

    object End : Alignment

    object Bottom : Alignment
}
