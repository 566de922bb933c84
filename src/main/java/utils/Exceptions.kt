package utils

import java.io.IOException

/** A page could not be read as the screen expects; shown with the parsing-failed text. */
object ParseException : Exception() {
    val instance: ParseException get() = this
}

/** Ends a call whose redirect has already been handed to the navigator. */
object UnsupportedIOException : IOException()

/** An error whose own text is shown to the user as it is. */
class UserVisibleException(val userVisibleMessage: String) : Exception(userVisibleMessage)

/** The site did not take an action: it answered without the redirect that a done action gives. */
object ActionFailedException : Exception()
