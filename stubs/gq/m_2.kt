// The used R8 name of kotlin.Unit: compiled lambdas declare it as their result type and return its one value a.
// The value stands for Unit and prints as it does.
package gq

class m_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField
        val a = m_2()
    }
}
