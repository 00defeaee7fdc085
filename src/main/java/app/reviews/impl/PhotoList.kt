package app.reviews.impl

/** The review photos strip, as the details page's view model and state take it. */
typealias PhotoList = reviews.photos.list.PhotoList
