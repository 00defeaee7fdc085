package bindingapi

/**
 * The router of a named screen scope, as app.di8's clientParam definition registers it; nothing
 * asks it for a member.
 */
interface RouterBinding
