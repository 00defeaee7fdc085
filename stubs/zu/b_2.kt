// Thin class under the used name: hands on to Koin's KoinApplication (served koin-core).
package zu

import org.koin.core.KoinApplication

class b_2 {
    val app: KoinApplication = KoinApplication.init()

    /** koin */
    val a: a_2 = a_2(app.koin, app)

    /** createEagerInstances */
    fun a() = app.createEagerInstances()
}
