package com.melsalix.takephotolibrary.model;

/**
 * A picked image: the path of the file as taken or chosen, before cropping.
 */
public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
