package listing

/** An entry of a product list (a product, or a stub holding only its key); entries declare no shared members. */
abstract class ListItem
