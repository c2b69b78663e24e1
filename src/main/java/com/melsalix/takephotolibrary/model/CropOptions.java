package com.melsalix.takephotolibrary.model;

/**
 * How a picked image is cropped: the aspect of the crop frame, and whether the library's own crop screen
 * is asked for (this library has none, so the system's crop screen always does it).
 */
public class CropOptions {

    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
