// Stand-in for the imagepreview library (com.example.imagepreview): an image that the preview shows,
// by its URL (or a DiskCache key). Serializable, so the list travels to the preview screen.
package com.example.imagepreview.entity;

import java.io.Serializable;

public interface IThumbViewInfo extends Serializable {

    String getUrl();
}
