package com.melsalix.searchbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search box's layout: a row holding the search field and its buttons.
 */
public class SearchLayout extends LinearLayout {

    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
