/*
 * Builds a poster off screen: it inflates share_view_layout, which has two title texts and two
 * image slots, and on request renders itself into a fixed 720x1280 bitmap. Callers fill gzhewm and
 * sharebc directly, set the titles through the setters, and then call createImage. The view never
 * needs to be attached to a window.
 */
package com.melsalix.qudaoge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalix.qudaoge.R;

public class ShareView extends FrameLayout {
    public ImageView gzhewm;
    public ImageView sharebc;
    private TextView title1;
    private TextView title2;
    /**
     * Size of the output bitmap in pixels; createImage forces the layout to exactly this size.
     */
    private final int IMAGE_WIDTH = 720;
    private final int IMAGE_HEIGHT = 1280;
    public ShareView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        // Inflating with this view as root attaches the layout's children to this FrameLayout, so
        // findViewById on the returned view finds them.
        View layout=inflate(getContext(), R.layout.share_view_layout,this);
        title1=(TextView)layout.findViewById(R.id.title1);
        title2=(TextView)layout.findViewById(R.id.title2);
        gzhewm=(ImageView) layout.findViewById(R.id.gzhewm);
        sharebc=(ImageView)layout.findViewById(R.id.sharebc);
    }

    public void setTitle1(String mess){
        title1.setText(mess);
    }

    public void setTitle2(String mess){
        title2.setText(mess);
    }

    public Bitmap createImage() {
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        // Measure and layout must run before draw because the view is never attached to a window.
        // Without them its size stays zero and nothing is drawn.
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        // ARGB_8888 uses 4 bytes per pixel, so each call allocates 720*1280*4 = 3,686,400 bytes.
        final Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }

}
