/*
 * Zero-argument function that, when called, returns CoreUtils.formatArgs applied to the stored
 * name and router.
 */
package app.di18

import app.navigation3.AppRouter
import app.util2.CoreUtils

class ResolveNamedFactory(private val router: AppRouter, private val name: String) : () -> Any? {
    override fun invoke(): Any? = CoreUtils.formatArgs(name, router)
}
