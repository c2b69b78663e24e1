/*
 * Renders the whole content of an inflated ScrollView into one bitmap, including the part beyond
 * the visible area, and saves it as an image. init inflates the layout and keeps its ScrollView.
 * imageView then measures it at screen width with unlimited height, lays it out, draws it onto a
 * white canvas and hands the bitmap to SavePhoto. A Listener can be stored with setListener and
 * cleared with removeListener.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.util.SavePhoto;

import java.text.SimpleDateFormat;

//实现ScrollView截屏分享长图
public class ShareImage extends LinearLayout {
    private final String TAG = "DrawLongPictureUtil";
    private Context context;
    private Listener listener;
    private View rootView;
    private ScrollView posterView;
    public static interface Listener {
        void onSuccess(String shareFileUrl);

        void onFail();
    }

    public void removeListener() {
        this.listener = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ShareImage(Context context) {
        super(context);
        init(context);
    }

    public ShareImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context=context;
        // Inflated without being attached to this layout; posterView is the ScrollView that
        // imageView() draws.
        rootView= LayoutInflater.from(context).inflate(R.layout.goods_details_share_image,this,false);
         posterView= (ScrollView) rootView.findViewById(R.id.gone_view);
    }
    private void initView() {

    }
    //将tempview的全部内容绘制成一张图片并保存
    public void imageView() {
        Bitmap bitmap = null;
        // Width is forced to the screen width and height is left unspecified, so the ScrollView
        // measures to its full content height rather than a viewport.
        posterView.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
        int w = posterView.getWidth();
        int h = 0;
        // The bitmap height is the sum of the direct children's laid-out heights; if that sum is
        // 0, Bitmap.createBitmap throws IllegalArgumentException.
        for (int i = 0; i < posterView.getChildCount(); i++) {
            View childView = posterView.getChildAt(i);
            h += childView.getHeight();
            childView.setBackgroundColor(Color.WHITE);
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel, so the canvas is filled white
        // first to give uncovered areas a defined colour.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        posterView.draw(canvas);
        final SavePhoto save=new SavePhoto(context);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
        save.saveBitmap(bitmap, bitmap.toString()+".JPEG");
    }
}
