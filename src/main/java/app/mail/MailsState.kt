package app.mail

/** What a mail box's screen shows: its list, the empty box, loading, or a failure. */
sealed class MailsState {
    object Content : MailsState()
    object Empty : MailsState()
    object Loading : MailsState()
    class ContentWithAction(val action: () -> Unit) : MailsState()
    class Fatal(val error: Exception) : MailsState()
    class ErrorWithRetry(val error: Exception, val retry: () -> Unit) : MailsState()
}
