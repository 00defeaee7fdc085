// Thin class under the used name: Timber (served com.jakewharton.timber); a = Timber's Forest, the planted trees.
package nm0

class a_2 {
    companion object {
        @JvmField
        val a: timber.log.Timber.Forest = timber.log.Timber.Forest
    }
}
