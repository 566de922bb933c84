package app.network

/** A request ended on another page than the one it asked for. */
object RedirectException : Exception()
