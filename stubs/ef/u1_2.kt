// Thin interface under the used R8 name: Play services measurement's flag Supplier (zza = get); measurement is
// not served.
package ef

interface u1_2<T> {
    fun zza(): T
}
