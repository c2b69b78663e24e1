/*
 * Shows one preview image and saves it to storage on a long press. The handler picks the source by
 * URL. The special key "DrawableKey" reads a bitmap already held in DiskCache under that key. Any
 * other URL is fetched as a bitmap through Glide and saved when it arrives.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.imagepreview.entity.DiskCache;
import com.example.imagepreview.view.BasePhotoFragment;
import com.melsalix.qudaoge.MyApplication;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.util.SavePhoto;

public class ImageCustomFragment extends BasePhotoFragment {

    private ImagesViewInfo imagesViewInfo;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imagesViewInfo = (ImagesViewInfo) getBeanViewInfo();
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final SavePhoto save=new SavePhoto(MyApplication.getContext());
                if (imagesViewInfo.getUrl().equals("DrawableKey")) {
                    Bitmap bitmap = DiskCache.getInstance(MyApplication.getContext()).getBitmap("DrawableKey");
                    // Saved synchronously; the file name comes from Bitmap.toString(), which by
                    // default is the class name plus hash code, so the name changes with the
                    // bitmap instance.
                    save.saveBitmap(bitmap, bitmap.toString()+".JPEG");
                } else {
                    // Glide loads asynchronously and is tied to this fragment's lifecycle, so the
                    // save happens later in the callback, not inside the long press.
                    Glide.with(ImageCustomFragment.this).load(imagesViewInfo.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                save.saveBitmap(resource, resource.toString()+".JPEG");
                        }
                    });


                }

                // Returning false leaves the long press unconsumed, so the view's other handling
                // can still run.
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }
}
