/*
 * Mutable holder for one coroutine Job, which stays null until a caller assigns it.
 */
package coroutines

import kotlinx.coroutines.Job

internal class JobHolder {

    var job: Job? = null

}
