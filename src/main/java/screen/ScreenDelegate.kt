package screen

/**
 * The screen-level helper a fragment is given by its host.
 */
interface ScreenDelegate
