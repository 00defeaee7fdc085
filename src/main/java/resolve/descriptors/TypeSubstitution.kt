package resolve.descriptors

import at.g1_2

import kr.e_2
import nr.b_2

internal fun buildTypeSubstitution(from: e_2, to: b_2): g1_2 {
    // Parameters are paired by position; zip drops any unmatched trailing entries.
    assert(from.B().size == ui.view.B().size)

    return g1_2(
        from.B().map { it.l() }
            .zip(ui.view.B().map { cc.d_2.e(it.x()) })
            .toMap(),
        false
    )
}
