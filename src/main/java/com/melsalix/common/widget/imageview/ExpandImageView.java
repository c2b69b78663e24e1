package com.melsalix.common.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view: a Fresco {@link SimpleDraweeView}, which loads what setImageURI names.
 */
public class ExpandImageView extends SimpleDraweeView {

    public ExpandImageView(Context context) {
        super(context);
    }

    public ExpandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
