/*
 * Collects saved report files, keeps the valid ones, sorts them, and hands at most five of them to
 * cc.d_2.J under the key "anr_reports". It returns early when fc.a_2.b or ac.f0_2.x returns true,
 * and any Throwable is passed to fc.a_2.a.
 */
package app.anr

import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    val collecting = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (fc.a_2.b(AnrReportSender::class.java)) return
        try {
            if (ac.f0_2.x()) return

            val reportDir = cc.d_2.s()
            // A null directory gives an empty array, so J still runs with an empty JSON array.
            val reportFiles = reportDir?.listFiles(ac.e0_2(1)) ?: emptyArray()
            var validReportFiles = reportFiles.map { file -> cc.a_2(file) }

            validReportFiles = validReportFiles.filter { it.b() }
            val reportComparator = n5.b_2(3)
            validReportFiles = validReportFiles.sortedWith(reportComparator)

            val maxAnrs = 5
            val validReports = JSONArray()

            // Send at most maxAnrs reports.
            for (i in 0 until Math.min(validReportFiles.size, maxAnrs)) {
                validReports.put(validReportFiles[i])
            }

            // The JSON array holds at most five reports, but dc.b_2 receives the whole sorted
            // list: with 8 valid files, 5 are put in the array and all 8 reach dc.b_2.
            cc.d_2.J(
                "anr_reports",
                validReports,
                dc.b_2(validReportFiles),
            )
        } catch (e: Throwable) {
            fc.a_2.a(AnrReportSender::class.java, e)
        }
    }
}
