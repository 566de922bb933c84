/*
 * Holds an army as a username key plus seven squad slots, each of which may be null. ArmyDaoImpl
 * writes it as one ArmyDb row, with each squad stored as a JSON column through SquadConverter, and
 * rebuilds it from that row on read.
 */
package app.army;

import army.Squad;

import kotlin.jvm.internal.Intrinsics;

public final class Army {

    private String usernameKey;

    private final Squad firstSquad;
    private final Squad secondSquad;
    private final Squad thirdSquad;
    private final Squad fourthSquad;
    private final Squad fifthSquad;
    private final Squad sixthSquad;
    private final Squad seventhSquad;


    public Army(String usernameKey, Squad firstSquad, Squad secondSquad, Squad thirdSquad, Squad fourthSquad, Squad fifthSquad, Squad sixthSquad, Squad seventhSquad) {
        // Throws NullPointerException when the key is null, while the squads are stored unchecked,
        // so a null squad is a valid empty slot that the DAO stores as SQL NULL.
        Intrinsics.checkNotNullParameter(usernameKey, "usernameKey");
        this.usernameKey = usernameKey;
        this.firstSquad = firstSquad;
        this.secondSquad = secondSquad;
        this.thirdSquad = thirdSquad;
        this.fourthSquad = fourthSquad;
        this.fifthSquad = fifthSquad;
        this.sixthSquad = sixthSquad;
        this.seventhSquad = seventhSquad;
    }

    public final Squad getFifthSquad() {
        return this.fifthSquad;
    }

    public final Squad getFirstSquad() {
        return this.firstSquad;
    }

    public final Squad getFourthSquad() {
        return this.fourthSquad;
    }

    public final Squad getSecondSquad() {
        return this.secondSquad;
    }

    public final Squad getSeventhSquad() {
        return this.seventhSquad;
    }

    public final Squad getSixthSquad() {
        return this.sixthSquad;
    }

    public final Squad getThirdSquad() {
        return this.thirdSquad;
    }

    public final String getUsernameKey() {
        return this.usernameKey;
    }

}
