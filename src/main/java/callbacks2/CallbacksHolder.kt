/*
 * Holds the app initializers, which the application iterates in declared order.
 */
package callbacks2

import startup2.AppInitializer

class CallbacksHolder(
    vararg val callbacks: AppInitializer
)
