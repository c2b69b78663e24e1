package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.example.imagepreview.entity.IThumbViewInfo;

/**
 * One image of the share preview: an image URL, or the DiskCache key "DrawableKey" of the poster.
 */
public class ImagesViewInfo implements IThumbViewInfo {

    private String url;

    public ImagesViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
