package character

/** What the character screen shows besides its list. */
sealed class CharacterEvent {
    /** Nothing yet. */
    object Initial : CharacterEvent()

    /** The first load, before anything is stored: the full-screen loading. */
    object FirstLoading : CharacterEvent()

    /** The stored character shows. */
    object Loaded : CharacterEvent()

    /** A pull to refresh on a stored character. */
    object Refreshing : CharacterEvent()

    /** An action runs; it can be cancelled. */
    class CancelJob(val onCancel: () -> Unit) : CharacterEvent()

    class ShowError(val exception: Exception, val retryAction: () -> Unit) : CharacterEvent()

    class Error(val exception: Exception) : CharacterEvent()
}
