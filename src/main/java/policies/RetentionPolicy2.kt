package policies

import nn.p_2
import nn.r_2

/**
 * Each annotation repeats its constant's name, so renaming a constant leaves that value unchanged.
 */
@r_2(generateAdapter = false)
enum class RetentionPolicy2 {

    @p_2(name = "UNLIMITED")
    UNLIMITED,

    @p_2(name = "NEVER")
    NEVER
}
