/*
 * Loads the main page's home blocks from the gateway and times the request under the trace name
 * request_main_page.
 */
package app.mainpage

import app.home.blocks.HomeBlock
import mainpage.gateway.MainPageGateway
import performance.PerformanceTracer

class GetMainPageData(val dataSource: MainPageGateway) {

    suspend operator fun invoke(): List<HomeBlock> {
        val trace = PerformanceTracer.startTrace("request_main_page")
        try {
            return dataSource.loadMainPage()
        } finally {
            trace.stop()
        }
    }
}
