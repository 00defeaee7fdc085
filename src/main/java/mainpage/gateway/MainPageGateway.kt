/*
 * Contract for loading the full list of main page blocks.
 */
package mainpage.gateway

import app.home.blocks.HomeBlock

interface MainPageGateway {

    suspend fun loadMainPage(): List<HomeBlock>
}
