package app.hunt.timer

/** The hunt timer row's countdown has ended: the map is read again. */
object HuntTimerFinished
