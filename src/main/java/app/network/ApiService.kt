package app.network

/** The back-end service the return repository works against (the tree names no call of it). */
interface ApiService
