package app.di13

import app.util2.CoreUtils
import kotlin.jvm.internal.Lambda
import repository.CategoryRepository
import repository.SearchRepository

/**
 * Each invoke returns factory and scope.value in that order, read fresh.
 */
class ScopedFactoryLazy(private val scope: CategoryRepository, private val factory: SearchRepository) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return CoreUtils.formatArgs(factory, scope.value)
    }
}
