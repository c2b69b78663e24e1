// Stand-in for the imagepreview library (com.example.imagepreview): the preview screen. A ViewPager
// of the images, each page an instance of the chosen BasePhotoFragment subclass, with "n/total"
// above it for IndicatorType.Number. Needs a manifest entry.
package com.example.imagepreview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.imagepreview.entity.IThumbViewInfo;
import com.example.imagepreview.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    static final String KEY_IMAGES = "imagepreview_images";
    static final String KEY_POSITION = "imagepreview_position";
    static final String KEY_FRAGMENT = "imagepreview_fragment";
    static final String KEY_TYPE = "imagepreview_type";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<IThumbViewInfo> images = getIntent().getSerializableExtra(KEY_IMAGES) == null
                ? new ArrayList<IThumbViewInfo>()
                : (List<IThumbViewInfo>) getIntent().getSerializableExtra(KEY_IMAGES);
        String fragmentName = getIntent().getStringExtra(KEY_FRAGMENT);
        final String fragmentClass = fragmentName == null ? BasePhotoFragment.class.getName() : fragmentName;
        final boolean singleFling = getIntent().getBooleanExtra(BasePhotoFragment.KEY_SINGLE_FLING, false);
        boolean numbered = getIntent().getSerializableExtra(KEY_TYPE) == GPreviewBuilder.IndicatorType.Number;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(numbered ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (30 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putSerializable(BasePhotoFragment.KEY_INFO, images.get(position));
                args.putBoolean(BasePhotoFragment.KEY_SINGLE_FLING, singleFling);
                return Fragment.instantiate(GPreviewActivity.this, fragmentClass, args);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), images.size() - 1));
        pager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + images.size());
    }
}
