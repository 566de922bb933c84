/*
 * Carries the clicked Voting as the event VotingViewHolder hands to its item listener; the Voting
 * must not be null.
 */
package voting;

import kotlin.jvm.internal.Intrinsics;

public final class VotingSelected {
    private final Voting voting;

    public VotingSelected(Voting voting) {
        Intrinsics.checkNotNullParameter(voting, "voting");
        this.voting = voting;
    }

    public final Voting getVoting() {
        return this.voting;
    }
}
