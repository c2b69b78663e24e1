/*
 * Wraps one picked image, set in the constructor and read through getImage.
 */
package com.melsalix.takephotolibrary.model;

/**
 * What a pick gave.
 */
public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
