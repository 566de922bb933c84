package app.mail

/** A mail's player: the name shown and the link read from the mail's row. */
data class MailHeader(val name: String, val id: String)
