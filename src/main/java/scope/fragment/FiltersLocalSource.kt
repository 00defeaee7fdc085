package scope.fragment

/**
 * The filters screen's own scope, known by the name it is created with.
 */
class FiltersLocalSource(val name: String)
