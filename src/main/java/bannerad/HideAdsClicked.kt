package bannerad

/** The event a list's "remove ads" tap hands to its listener; every screen opens support development on it. */
object HideAdsClicked
