/*
 * Builds a result dialog: Builder's setters only store values, and create inflates info_dialog,
 * fills its icon, title, message and button, and returns the dialog without showing it.
 */
package com.melsalix.qudaoge.composition.main.webviewoauth;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalix.qudaoge.R;

/**
 * 功能：结果提示框，图标、标题、说明和一个按钮，点按钮后关闭
 */
public class InfoDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private InfoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless set, and setImageResource(0) then leaves the icon empty.
         */
        private int icon;
        private String title;
        private String message;
        private String button;
        private View.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButton(String button, View.OnClickListener listener) {
            this.button = button;
            this.listener = listener;
            return this;
        }

        public InfoDialog create() {
            final InfoDialog dialog = new InfoDialog(context);
            dialog.setContentView(R.layout.info_dialog);
            ((ImageView) dialog.findViewById(R.id.info_dialog_icon)).setImageResource(icon);
            ((TextView) dialog.findViewById(R.id.info_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.info_dialog_message)).setText(message);
            Button ok = dialog.findViewById(R.id.info_dialog_button);
            ok.setText(button);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is the builder's field and is read at click time, so a later
                    // setButton on the same builder also changes this dialog's action. It runs
                    // before dismiss, and the dialog still closes when no listener was given.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
