/*
 * Builds an InitializedFlow over the data flow of the preferences store that calling
 * FirebaseInitFlag returns.
 */
package firebase.init

import app.firebase.FirebaseInitFlag

class InitializedFlowProvider(
    private val dataStore: FirebaseInitFlag,
) : DataStoreProvider {
    override fun invoke(): InitializedFlow = InitializedFlow(
        upstream = dataStore().data
    )
}
