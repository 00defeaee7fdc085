package dao

import app.model2.JwksPropertyKeyData

interface SelectionDao {
    fun setSelection(item: JwksPropertyKeyData)

    /**
     * Returns the stored keys directly rather than as a Flow.
     */
    fun getSelection(): ArrayList<JwksPropertyKeyData>

    fun clear()
}
