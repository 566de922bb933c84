package app.character3;

import androidx.annotation.NonNull;

import resourcedb.Resources;
import resourcestore.ResourcesEntity;

/**
 * Converts parsed resources to the per-user stored row and back. The first Resources value is not
 * stored, so toResources leaves it null.
 */
public final class ResourcesMappingKt {

    @NonNull
    public static final ResourcesEntity toResourcesEntity(@NonNull final Resources resources, @NonNull final String usernameKey) {
        return new ResourcesEntity(
            usernameKey,
            resources.getGold(),
            resources.getWood(),
            resources.getOre(),
            resources.getMercury(),
            resources.getSulfur(),
            resources.getCrystals(),
            resources.getGems(),
            resources.getDiamonds()
        );
    }

    @NonNull
    public static final Resources toResources(@NonNull final ResourcesEntity entity) {
        return new Resources(
            null,
            entity.getGold(),
            entity.getWood(),
            entity.getOre(),
            entity.getMercury(),
            entity.getSulfur(),
            entity.getCrystals(),
            entity.getGems(),
            entity.getDiamonds(),
            1,
            null
        );
    }
}
