package mainpage.gateway

import java.io.Serializable

interface MainPageGateway {

    /**
     * Implementations here return an ArrayList of block models in response order.
     */
    suspend fun loadMainPage(): Serializable
}
