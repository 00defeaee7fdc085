package app.auth3

/** What AuthStateFactory is bound as; its callers use no members of it. */
interface AuthStateFactoryContract
