/*
 * Maps resource amounts between the parsed ResourcesItem and the per-user Resources record. The
 * eight amounts, gold through diamond, are copied in the same order both ways. The record gets the
 * usernameKey in front. The reverse direction passes null first and the fixed 1 and null last.
 */
package app.character3;

import androidx.annotation.NonNull;

import app.resources3.ResourcesItem;
import resourcedb.Resources;

public final class ResourcesMappingKt {

    @NonNull
    public static final Resources toResourcesEntity(@NonNull final ResourcesItem resources, @NonNull final String usernameKey) {
        return new Resources(
            usernameKey,
            resources.getGold(),
            resources.getWood(),
            resources.getOre(),
            resources.getMercury(),
            resources.getSulphur(),
            resources.getCrystal(),
            resources.getGem(),
            resources.getDiamond()
        );
    }

    @NonNull
    public static final ResourcesItem toResources(@NonNull final Resources entity) {
        return new ResourcesItem(
            null,
            entity.getGold(),
            entity.getWood(),
            entity.getOre(),
            entity.getMercury(),
            entity.getSulphur(),
            entity.getCrystal(),
            entity.getGem(),
            entity.getDiamond(),
            1,
            null
        );
    }
}
