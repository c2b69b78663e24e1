/*
 * Builds in code a dialog with two date pickers, start and end, each preset from a yyyy-MM-dd
 * string. Both have the same earliest selectable date. Confirm disables itself, passes both picked
 * dates as yyyy-MM-dd strings to the listener if one is set, and dismisses. The button stays
 * disabled afterwards, so a caller that shows the same dialog again must call recoverButtonState
 * first.
 */
package com.melsalix.qudaoge.util.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 功能：起止日期选择，日期格式 yyyy-MM-dd
 */
public class DoubleTimeSelectDialog extends Dialog {

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * One pattern serves parse and getDate, so dates come out in the same form they go in.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private final Button confirm;
    private OnDateSelectFinished onDateSelectFinished;

    /**
     * @param beginDeadTime 最早可选日期
     * @param startTime     默认开始日期
     * @param endTime       默认结束日期
     */
    public DoubleTimeSelectDialog(Activity activity, String beginDeadTime, String startTime, String endTime) {
        super(activity);
        setTitle("选择时间");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Both pickers take beginDeadTime as their minimum; only the preset date differs.
        startPicker = addPicker(layout, "开始时间", beginDeadTime, startTime);
        endPicker = addPicker(layout, "结束时间", beginDeadTime, endTime);
        confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the callback runs, so a quick second tap cannot report the dates
                // twice.
                confirm.setEnabled(false);
                if (onDateSelectFinished != null) {
                    onDateSelectFinished.onSelectFinished(getDate(startPicker), getDate(endPicker));
                }
                dismiss();
            }
        });
        layout.addView(confirm);
        setContentView(layout);
    }

    private DatePicker addPicker(LinearLayout layout, String label, String minDate, String date) {
        TextView title = new TextView(getContext());
        title.setText(label);
        layout.addView(title);
        // Built in code, so the label and picker are added to the vertical layout in that order.
        DatePicker picker = new DatePicker(getContext(), null, 0, android.R.style.Widget_DatePicker);
        Calendar calendar = parse(date);
        // Calendar months are zero-based, as DatePicker.init expects, so no shift is needed; null
        // means no change listener.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        // The minimum is applied after the preset date is set.
        picker.setMinDate(parse(minDate).getTimeInMillis());
        layout.addView(picker);
        return picker;
    }

    private Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If the string cannot be parsed, the calendar keeps the current time, so the picker
            // falls back to today.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    private String getDate(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // set() changes only year, month and day; the time of day is left as is but never reaches
        // the output. For example, month index 0 is formatted as 01.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return format.format(calendar.getTime());
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    /**
     * 重新打开时恢复确定按钮
     */
    public void recoverButtonState() {
        // Re-enables the confirm button, which the click handler leaves disabled.
        confirm.setEnabled(true);
    }
}
