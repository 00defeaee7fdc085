package coroutines

import kotlinx.coroutines.j1_2

internal class JobHolder {

    /**
     * Null until a job is assigned, so callers must check it first.
     */
    var job: j1_2? = null

}
