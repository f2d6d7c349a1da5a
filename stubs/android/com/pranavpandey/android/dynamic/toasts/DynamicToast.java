/*
 * Stand-in for DynamicToast (com.pranavpandey.android:dynamic-toasts), which no registry here serves.
 * Only what AmToastManager calls: a Toast showing the message in the given text and background
 * colours, with the typeface and text size set through Config.
 */
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class DynamicToast {

    public static Toast make(Context context, CharSequence text, int textColor, int backgroundColor) {
        Config config = Config.getInstance();
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setTypeface(config.appliedTypeface);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.appliedTextSize);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    public static class Config {

        private static Config instance;

        private Typeface textTypeface;
        private int textSize = 14;
        private Typeface appliedTypeface;
        private int appliedTextSize = 14;

        public static synchronized Config getInstance() {
            if (instance == null) {
                instance = new Config();
            }
            return instance;
        }

        public Config setTextTypeface(Typeface typeface) {
            this.textTypeface = typeface;
            return this;
        }

        public Config setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** The values set take effect for the toasts made from now on. */
        public void apply() {
            appliedTypeface = textTypeface;
            appliedTextSize = textSize;
        }
    }
}
