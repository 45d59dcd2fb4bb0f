package com.jaiselrahman.filepicker.config;

import java.io.Serializable;

/** Stand-in for the file picker's Configurations, built by its Builder. */
public class Configurations implements Serializable {
    public final boolean showImages;
    public final boolean showFiles;
    public final boolean skipZeroSizeFiles;
    public final String[] suffixes;
    public final int maxSelection;

    /**
     * Only five Builder settings are copied. Unlike the library's Configurations, which keeps
     * every setting, this one drops checkPermission, showVideos, showAudios and both capture
     * flags, which never leave the Builder.
     */
    Configurations(Builder builder) {
        this.showImages = builder.showImages;
        this.showFiles = builder.showFiles;
        this.skipZeroSizeFiles = builder.skipZeroSizeFiles;
        this.suffixes = builder.suffixes;
        this.maxSelection = builder.maxSelection;
    }

    /**
     * Stand-in for Configurations.Builder as the app sets it. The picker honours show images, show
     * files, the suffixes, skip empty files and the most that may be picked; the permission check,
     * videos, audios and the two captures are kept only.
     */
    public static class Builder {
        public boolean checkPermission, showImages, showVideos, showAudios, showFiles, skipZeroSizeFiles;
        public boolean imageCapture, videoCapture;
        public String[] suffixes = new String[0];
        public int maxSelection = 1;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setShowAudios(boolean showAudios) {
            this.showAudios = showAudios;
            return this;
        }

        public Builder enableVideoCapture(boolean videoCapture) {
            this.videoCapture = videoCapture;
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            this.imageCapture = imageCapture;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
