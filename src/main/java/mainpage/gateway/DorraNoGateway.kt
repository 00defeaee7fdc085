/*
 * Contract for loading one page of home blocks at an offset.
 */
package mainpage.gateway

import app.home.blocks.HomeBlock

interface DorraNoGateway {

    suspend fun loadPage(offset: Int): List<HomeBlock>
}
