/*
 * CreationExtras that copies another instance's entries into its own map and reads values back by
 * key.
 */
package app.viewmodel

class MutableCreationExtras : CreationExtras {

    constructor(i: Int) : this(CreationExtras.Empty)

    constructor(initialExtras: CreationExtras) {
        map += initialExtras.map
    }

    override fun <T> get(key: CreationExtras.Key<T>) = map[key] as T
}
