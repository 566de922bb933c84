package lifecycle

/** A list row that keeps something running while its screen is resumed, such as a countdown. */
interface LifecycleHolder {
    fun onResumed()
    fun onPaused()
}
