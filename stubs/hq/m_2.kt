// Member of the R8-merged Kotlin helper hq.m_2 that the font files call (only this member):
// Z(array) = Array.asList.
package hq

object m_2 {
    fun <T> Z(array: Array<T>): List<T> = array.asList()
}
