package app.cancelcard

/** The withdraw button of the user's own game was tapped. */
object WithdrawClicked
