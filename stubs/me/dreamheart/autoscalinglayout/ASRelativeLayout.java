// Stand-in for dreamheart AutoScalingLayout ASRelativeLayout: a RelativeLayout (its children are laid out at their
// given sizes; no scaling to a design size is done).
package me.dreamheart.autoscalinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ASRelativeLayout extends RelativeLayout {

    public ASRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
