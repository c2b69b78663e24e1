// Stand-in for AndroidPicker (cn.qqtheme.framework): the wheel of items that OptionPicker shows,
// here an android.widget.NumberPicker over the item texts.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(String[] items, int selectedIndex) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items.length == 0 ? null : items);
        setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
    }

    /** The look of the lines around the selected item: colour, alpha (0-255) and width ratio. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.1f;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        /** The colour with the alpha applied. */
        public int getDrawColor() {
            return (color & 0x00FFFFFF) | (alpha << 24);
        }

        public float getRatio() {
            return ratio;
        }
    }
}
