/*
 * Builds a dialog in code: a white vertical column holds an optional bold title, an optional
 * message and a button strip, and each button is a padded TextView that addButton wires to close
 * the dialog and report its position. The style decides the strip's direction, where the cancel
 * button goes and, for a sheet, the window's placement and width. The dialog is fully built in the
 * constructor; show() only displays it, and setCancelable returns this so it can be chained before
 * show().
 */
package com.melsalix.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and buttons. {@link Style#Alert} shows it in the middle with its
 * buttons in a row; {@link Style#ActionSheet} shows it at the bottom with its buttons in a column and the
 * cancel button apart below. A tap on a button closes it and tells the {@link OnItemClickListener} the
 * button's position: destructive buttons first, then the others, from 0; cancel is -1.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    /**
     * Position reported for the cancel button, kept apart from the 0-based count of the other
     * buttons.
     */
    private static final int CANCELPOSITION = -1;

    private final Dialog mDialog;
    private final OnItemClickListener mOnItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean sheet = style == Style.ActionSheet;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = text(context, title, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (msg != null) {
            root.addView(text(context, msg, Color.DKGRAY));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(sheet ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // One counter runs across both arrays so positions never repeat: with one destructive and
        // two other labels the buttons get 0, 1 and 2; a null array adds nothing.
        int position = 0;
        if (destructive != null) {
            for (String label : destructive) {
                addButton(buttons, text(context, label, Color.RED), position++, sheet);
            }
        }
        if (others != null) {
            for (String label : others) {
                addButton(buttons, text(context, label, Color.BLUE), position++, sheet);
            }
        }
        // In an alert the cancel button ends the row; in a sheet it is added to the root after the
        // strip instead, so it sits below the column.
        if (cancel != null && !sheet) {
            addButton(buttons, text(context, cancel, Color.GRAY), CANCELPOSITION, false);
        }
        root.addView(buttons);
        if (cancel != null && sheet) {
            TextView cancelView = text(context, cancel, Color.GRAY);
            cancelView.setTypeface(Typeface.DEFAULT_BOLD);
            addButton(root, cancelView, CANCELPOSITION, true);
        }
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // getWindow can return null, and then the placement is skipped; an alert keeps the
        // dialog's default window.
        if (window != null && sheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels for this screen, so at a density of 2 each side gets 24 px;
        // the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private void addButton(LinearLayout parent, TextView button, final int position, boolean column) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and it still closes when the
                // listener is null.
                mDialog.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        // In a column each button fills the width; in a row each gets width 0 and weight 1, so n
        // buttons share the row equally, e.g. three take a third each.
        parent.addView(button, column
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Applies both to the back key and to a touch outside the window.
     */
    public AlertView setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
