package cydato.limit.webpage

import installment.model.CydatoLimit

/**
 * cydatoLimit is nullable, so a state can exist with no limit.
 */
data class CydatoLimitWebViewState(
    val isLoading: Boolean,
    val isLoadingError: Boolean,
    val cydatoLimit: CydatoLimit?,
)
