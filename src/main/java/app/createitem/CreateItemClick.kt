package app.createitem

/** A "create …" row (CreateItem) was tapped. */
object CreateItemClick
