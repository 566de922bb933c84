package app.createitem

/** A tap on a "create …" row. */
object CreateItemClick
