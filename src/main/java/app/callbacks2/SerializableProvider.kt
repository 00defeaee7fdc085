/*
 * Declares a suspending call that supplies a list of City values.
 */
package app.callbacks2

import model.city.City

interface SerializableProvider {

    suspend fun toSerializable(): List<City>
}
