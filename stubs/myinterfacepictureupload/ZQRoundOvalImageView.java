// Stand-in for the picture-upload module's ZQRoundOvalImageView: an ImageView clipped to a rounded rectangle whose
// corner radii setW/setH give.
package myinterfacepictureupload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZQRoundOvalImageView extends ImageView {

    private final Path clip = new Path();
    private float w;
    private float h;

    public ZQRoundOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setW(int w) {
        this.w = w;
        invalidate();
    }

    public void setH(int h) {
        this.h = h;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), w, h, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
