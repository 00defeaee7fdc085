/*
 * Sets up PlatformComponents by passing storage, finder and module to the ws.b_2 superclass, then,
 * in init, assigning its d field a ws.l_2 built from every constructor argument plus this object.
 * The object is handed over twice, once wrapped in ws.n_2 and once directly, and two providers,
 * ir.a_2 and e_2, share the same storage and module.
 */
package resolve.descriptors

import bt.m_2
import resolve.descriptors.e_2
import resolve.descriptors.k_2
import kr.d0_2
import pr.f_2
import ss.b_2
import app.flow2.c_2

import nr.g0_2

class PlatformComponents(
    storage: c_2,
    finder: f_2,
    moduleDescriptor: g0_2,
    descriptors: d0_2,
    additionalClassPartsProvider: k_2,
    platformDependentDeclarationFilter: k_2,
    kotlinTypeChecker: m_2,
    configuration: b_2
) : ws.b_2(storage, finder, moduleDescriptor) {

    init {
        // The arguments are positional. additionalClassPartsProvider and
        // platformDependentDeclarationFilter are both k_2, so swapping them still compiles but
        // changes which object fills which slot.
        d = ws.l_2(
            storage,
            moduleDescriptor,
            ws.n_2(this),
            ws.e_2(
                moduleDescriptor,
                descriptors,
                xs.a_2.q
            ),
            this,
            ws.r_2.B0,
            ws.s_2.a_2.a,
            listOf<mr.b_2>(
                ir.a_2(storage, moduleDescriptor),
                e_2(storage, moduleDescriptor)
            ),
            descriptors,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            xs.a_2.q.a,
            kotlinTypeChecker,
            configuration,
            null
        )
    }

}
