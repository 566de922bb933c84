package app.network

import org.jsoup.nodes.Document

/** A page of the game's site, parsed (DocumentConverter makes it from the response body). */
class ApiResponse(val document: Document)
