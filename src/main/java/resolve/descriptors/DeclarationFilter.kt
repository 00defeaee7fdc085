package resolve.descriptors

import resolve.descriptors.c_2
import resolve.descriptors.k_2
import kr.b_2
import kr.e_2
import ms.h_2

/**
 * Accepts only members whose kind is DECLARATION and whose owner is listed in c_2.j.
 */
class DeclarationFilter(context: k_2) : (b_2) -> Boolean {

    private val context = context

    override fun invoke(member: b_2): Boolean {
        val isDeclaration = member.i() == b_2.a_2.DECLARATION
        if (!isDeclaration) return false
        // The cast throws if the owner is not an e_2.
        val owner = member.f_5() as e_2
        return c_2.j.containsKey(h_2.g(owner))
    }

}
