package mr0

/**
 * The product-details opener the photo viewer's module registers; nothing asks it for a member.
 */
interface ProductDetails
