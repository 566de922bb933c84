/*
 * Holds the data for the game screen: one ResourcesNavigationHeader and a list of DrateVelHeader
 * entries. Both are checked as non-null and kept as given; the list is stored by reference, so
 * later changes to it show through getArtifacts.
 */
package app.game;

import java.util.List;

import app.resources.ResourcesNavigationHeader;

import artifact.DrateVelHeader;

import kotlin.jvm.internal.Intrinsics;

public final class GameData {
    private final List<DrateVelHeader> artifacts;
    private final ResourcesNavigationHeader resources;

    public GameData(ResourcesNavigationHeader resourcesNavigationHeader, List<DrateVelHeader> list) {
        Intrinsics.checkNotNullParameter(resourcesNavigationHeader, "resources");
        Intrinsics.checkNotNullParameter(list, "artifacts");
        this.resources = resourcesNavigationHeader;
        this.artifacts = list;
    }

    public final List<DrateVelHeader> getArtifacts() {
        return this.artifacts;
    }

    public final ResourcesNavigationHeader getResources() {
        return this.resources;
    }
}
