package voting;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event passed to the item listener when a voting row is tapped.
 */
public final class VotingSelected {
    public VotingSelected(Voting voting) {
        Intrinsics.checkNotNullParameter(voting, "voting");
    }
}
