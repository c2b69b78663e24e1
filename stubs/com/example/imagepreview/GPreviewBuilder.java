// Stand-in for the imagepreview library (com.example.imagepreview): starts GPreviewActivity, which
// pages through the given images, each shown by the given BasePhotoFragment subclass.
package com.example.imagepreview;

import android.app.Activity;
import android.content.Intent;

import com.example.imagepreview.entity.IThumbViewInfo;
import com.example.imagepreview.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Dot,
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        intent.putExtra(GPreviewActivity.KEY_IMAGES, new ArrayList<IThumbViewInfo>(images));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, index);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(BasePhotoFragment.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, fragmentClass.getName());
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
