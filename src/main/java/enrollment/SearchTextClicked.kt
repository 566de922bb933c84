package enrollment

/** The "search without production" tap of a row that tells a too-high workaholic penalty. */
object SearchTextClicked
