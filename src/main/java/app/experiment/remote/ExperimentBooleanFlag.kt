/*
 * Reads one named flag from nordeVexConfig as a Boolean: the class used for dispatch is fixed, so
 * the lookup goes through isFlagEnabled and its result is cast to Boolean?.
 */
package app.experiment.remote

import experiments.ExperimentFlagBase

import kotlin.reflect.KClass

class ExperimentBooleanFlag protected constructor() : ExperimentFlagBase(null) {

    /**
     * Returns false when `nordeVexConfig` yields null.
     */
    fun getValue(name: String): Boolean {
        val className: KClass<*> = Boolean::class
        val result = nordeVexConfig
            .run {
                // Because className is always Boolean::class here, this picks isFlagEnabled(name);
                // any class other than the four listed throws.
                when(className) {
                    String::class -> getStringFlag(name)
                    Boolean::class -> isFlagEnabled(name)
                    Long::class -> getLongFlag(name)
                    Double::class -> getDoubleFlag(name)
                    else -> throw Exception("wrong argument type supplied")
                }
            } as Boolean?

        return result ?: false
    }

}
