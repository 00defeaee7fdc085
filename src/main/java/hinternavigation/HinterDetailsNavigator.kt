package hinternavigation

/**
 * The navigator app.di.hinter's module registers for a screen scope; nothing asks it for a member.
 */
interface HinterDetailsNavigator
