// Stand-in for AndroidPicker (cn.qqtheme.framework): a dialog at the bottom of the screen with a
// cancel/confirm bar over a wheel of options; confirm reports the index and text of the chosen one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker {

    private final Activity activity;
    private final String[] items;
    private OnOptionPickListener onOptionPickListener;
    private boolean cycleDisable;
    private int topBackgroundColor = 0xFFFFFFFF;
    private int topHeight = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private int titleTextColor = 0xFF000000;
    private int titleTextSize;
    private int cancelTextColor = 0xFF000000;
    private int cancelTextSize;
    private int submitTextColor = 0xFF000000;
    private int submitTextSize;
    private int textColorFocus = 0xFF0288CE;
    private int textSize = 16;
    private float lineSpaceMultiplier = 2f;
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int backgroundColor = 0xFFFFFFFF;
    private int selectedIndex;
    private boolean canceledOnTouchOutside = true;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int px) {
        topLineHeight = px;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    /** Colour of the selected item and of the others; the NumberPicker shows the first. */
    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private TextView barButton(String text, int color, int sp) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        if (sp > 0) {
            button.setTextSize(sp);
        }
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    private View divider(int margin) {
        View divider = new View(activity);
        divider.setBackgroundColor(dividerConfig.getDrawColor());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(margin, 0, margin, 0);
        divider.setLayoutParams(params);
        return divider;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = barButton("取消", cancelTextColor, cancelTextSize);
        TextView title = barButton("", titleTextColor, titleTextSize);
        TextView submit = barButton("确定", submitTextColor, submitTextSize);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));

        final WheelView wheel = new WheelView(activity);
        wheel.setItems(items, selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so below that level
        // this stub leaves the wheel in NumberPicker's default colour and size, while
        // AndroidPicker's own wheel draws its items in the set colours and size at any level. The
        // size is turned from sp to pixels because NumberPicker.setTextSize takes pixels.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorFocus);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
        }
        int margin = (int) (activity.getResources().getDisplayMetrics().widthPixels * dividerConfig.getRatio());
        root.addView(divider(margin));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (dp(textSize) * lineSpaceMultiplier * 3)));
        root.addView(divider(margin));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheel.getValue();
                if (onOptionPickListener != null && index < items.length) {
                    onOptionPickListener.onOptionPicked(index, items[index]);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
