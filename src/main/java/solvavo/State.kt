package solvavo

/** What the my-lots screen shows (SolvaVoViewModel's events, SolvaVoFragment's states). */
sealed class State {
    object Content : State()
    object Empty : State()
    object NoMarketplace : State()
    object Loading : State()
    class Retry(val retry: () -> Unit) : State()
    class Error(val error: Exception) : State()
    class ErrorRetry(val error: Exception, val retry: () -> Unit) : State()
}
