// Stand-in under the used R8 name for Play services measurement's flag registry (not served): reading `a`
// only loads the class, as the measurement code does before it reads a flag.
package ef

class w1_2 private constructor() {
    companion object {
        @JvmField
        val a = w1_2()
    }
}
