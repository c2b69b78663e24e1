// Stand-in for the imagepreview library (com.example.imagepreview): one page of the preview screen.
// It shows its image in the first ImageView of its view (a subclass may inflate its own layout):
// from DiskCache when the URL is a key held there, else loaded from the URL with Glide.
package com.example.imagepreview.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.imagepreview.entity.DiskCache;
import com.example.imagepreview.entity.IThumbViewInfo;

public class BasePhotoFragment extends Fragment {

    public static final String KEY_INFO = "imagepreview_info";
    public static final String KEY_SINGLE_FLING = "imagepreview_single_fling";

    protected ImageView imageView;

    public IThumbViewInfo getBeanViewInfo() {
        return getArguments() == null ? null : (IThumbViewInfo) getArguments().getSerializable(KEY_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ImageView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = findImageView(view);
        IThumbViewInfo info = getBeanViewInfo();
        if (imageView == null || info == null || info.getUrl() == null) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap cached = DiskCache.getInstance(view.getContext()).getBitmap(info.getUrl());
        if (cached != null) {
            imageView.setImageBitmap(cached);
        } else {
            Glide.with(this).load(info.getUrl()).into(imageView);
        }
        if (getArguments().getBoolean(KEY_SINGLE_FLING)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
