package app.ambush

/** The ambush row's countdown has ended: the map is read again. */
object AmbushTimerFinished

/** The ambush row's cancel was tapped. */
object AmbushCancelClicked
