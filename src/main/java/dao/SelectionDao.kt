package dao

import app.model2.JwksPropertyKeyData

interface SelectionDao {
    fun addCharacteristics(item: JwksPropertyKeyData)

    /**
     * Returns the ids directly rather than as a Flow.
     */
    fun getSelection(): ArrayList<Int>

    fun clearData()
}
