package mainpage.gateway

import java.io.Serializable

interface DorraNoGateway {

    /**
     * The GraphQL gateway passes offset unchanged into the paging query.
     */
    suspend fun loadPage(offset: Int): Serializable
}
