/*
 * Retry predicate that logs each failed attempt and always allows retrying.
 */
package splash

import nm0.a_2

class ApiConfigErrorLogger {

    suspend fun log(error: Throwable): Boolean {
        a_2.a.e(Exception("Failed attempt", error))
        return true
    }
}
