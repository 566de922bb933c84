package viewholders

/** A row that acts when the list attaches it to the window. */
interface AttachAwareViewHolder {
    fun onAttachedToWindow()
}
