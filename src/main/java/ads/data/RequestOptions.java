package ads.data;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.ads2.AdFlags;

/**
 * Options for a native ad request. Use {@link RequestOptions.Builder} to create one.
 */
@Deprecated public final class RequestOptions {
    private final boolean returnUrlsForImages;
    private final boolean startMuted;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final int imageOrientation;
    private final AdFlags mediaContent;
    private final boolean customControlsRequested;

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * an options object already built.
     */
    RequestOptions(RequestOptions.Builder builder, OptionsMarker o) {
        this.startMuted = builder.startMuted;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.returnUrlsForImages = builder.returnUrlsForImages;
        this.imageOrientation = builder.imageOrientation;
        this.mediaContent = builder.mediaContent;
        this.customControlsRequested = builder.customControlsRequested;
    }

    /**
     * Returns the preferred image orientation. Default value is 1.
     */
    public int getImageOrientation() {
        return this.imageOrientation;
    }

    /**
     * Returns the AdChoices placement. Default value is -1.
     */
    @Deprecated public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    /**
     * Returns the media aspect ratio. Default value is 0.
     */
    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    /**
     * Returns the media content setting, or {@code null} if none was set.
     */
    @RecentlyNullable
    public AdFlags getMediaContent() {
        return this.mediaContent;
    }

    /**
     * Indicates whether URLs are returned for images. Default value is {@code false}.
     */
    public boolean isReturnUrlsForImages() {
        return this.returnUrlsForImages;
    }

    /**
     * Indicates whether video should start muted. Default value is {@code false}.
     */
    public boolean isStartMuted() {
        return this.startMuted;
    }

    public final boolean isCustomControlsRequested() {
        return this.customControlsRequested;
    }

    /**
     * Builder for {@link RequestOptions}.
     */
    public static final class Builder {
        private boolean startMuted = false;
        /**
         * Defaults here must match the values stated on the getters: -1, 0 and 1.
         */
        private int adChoicesPlacement = -1;
        private int mediaAspectRatio = 0;
        private boolean returnUrlsForImages = false;
        private int imageOrientation = 1;
        /**
         * Stays null unless setMediaContent is called, which is why getMediaContent is nullable.
         */
        private AdFlags mediaContent;
        private boolean customControlsRequested = false;

        /**
         * Returns an instance of {@link RequestOptions}.
         */
        @RecentlyNonNull
        public RequestOptions build() {
            // Each call builds a new instance, so one builder can produce several options objects
            // with different settings.
            return new RequestOptions(this, null);
        }

        /**
         * No range check is made here or in the other int setters; any value is stored as given.
         */
        @RecentlyNonNull
        public Builder setImageOrientation(int orientation) {
            this.imageOrientation = orientation;
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        @RecentlyNonNull
        public Builder setMediaAspectRatio(int aspectRatio) {
            this.mediaAspectRatio = aspectRatio;
            return this;
        }

        @RecentlyNonNull
        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        @RecentlyNonNull
        public Builder setReturnUrlsForImages(boolean returnUrlsForImages) {
            this.returnUrlsForImages = returnUrlsForImages;
            return this;
        }

        @RecentlyNonNull
        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /**
         * The argument is annotated non-null, but nothing rejects a null, which would leave the
         * default null in place.
         */
        @RecentlyNonNull
        public Builder setMediaContent(@RecentlyNonNull AdFlags mediaContent) {
            this.mediaContent = mediaContent;
            return this;
        }
    }
}
