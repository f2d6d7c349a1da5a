/*
 * Shows styled toasts through DynamicToast from one shared instance and drops any toast requested
 * within three seconds of the last one shown. lastToastDate holds the time of that last toast in
 * milliseconds and starts at 0, so the first request always shows. Both show methods are
 * synchronized on the instance, so the time check and the update never interleave.
 */
package gal.xunta.arqmob.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import gal.xunta.arqmob.R;

import java.util.Date;

public class AmToastManager {

    private static AmToastManager _instance;

    private static final int SECONDS_BETWEEN_TOAST = 3; //En segundos

    private Long lastToastDate = 0L;


    public static synchronized AmToastManager getInstance(){
        if(_instance == null) _instance = new AmToastManager();
        return _instance;
    }

    private AmToastManager() {
    }

    public synchronized void show(Context context, String message) {
        // Example: the last toast was at 10000 ms and a call arrives at 12500. Since 13000 is not
        // below 12500, the call is dropped; a call at 13001 would show.
        if(lastToastDate + SECONDS_BETWEEN_TOAST*1000 < (new Date()).getTime())
            show(context, message, ContextCompat.getColor(context,R.color.toastTextColor), ContextCompat.getColor(context,R.color.toastBackgroundColor) );
    }

    public synchronized void show(Context context, String message, int textColor, int backgroundColor) {
        if(lastToastDate + SECONDS_BETWEEN_TOAST*1000 < (new Date()).getTime()) {
            Typeface customFont = ResourcesCompat.getFont(context, R.font.raleway_regular);
            // The font and text size 13 are written to the shared DynamicToast configuration on
            // each call, before the toast is made.
            DynamicToast.Config.getInstance().setTextTypeface(customFont).setTextSize(13).apply();
            Toast customToast = DynamicToast.make(context, message, textColor, backgroundColor);
            customToast.show();

            lastToastDate = new Date().getTime();
        }
    }

}
