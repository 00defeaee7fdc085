/*
 * Supplies Koin injection parameters holding the given activity on every call.
 */
package com.caltetix.android

import org.koin.core.parameter.parametersOf

class MainActivityProvider(val activity: MainActivity) : () -> Any {
    override fun invoke(): Any {
        return parametersOf(activity)
    }
}
