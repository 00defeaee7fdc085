package app.api

/** The installment service; the app only creates it (offers and the limit go through CydatoLimitApi and ProductOptionApi). */
interface InstallmentApi
