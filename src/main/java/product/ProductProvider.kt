package product

/**
 * The product provider that the network module registers; no caller reads a member of it yet.
 */
class ProductProvider
