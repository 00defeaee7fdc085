package app.home.blocks

/**
 * A block of the home feed or of a vertical offer page (banners, carousels, image offers, ...).
 */
interface HomeBlock
