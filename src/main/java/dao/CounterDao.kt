/*
 * Declares blocking TextData operations, plus Flow queries by text and by limit.
 */
package dao

import app.model2.TextData
import kotlinx.coroutines.flow.Flow

interface CounterDao {
    fun observeName(text: String): Flow<List<TextData>>

    fun getCount(): Int

    fun save(textData: TextData)

    fun select(id: Int)

    fun clear()

    fun observeCount(limit: Int): Flow<List<TextData>>
}
