package com.melsalix.alertview;

/**
 * Told which button of an {@link AlertView} was tapped: the destructive buttons first, then the others,
 * counted from 0; the cancel button is -1.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
