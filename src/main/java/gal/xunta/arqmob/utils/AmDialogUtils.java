/*
 * Builds and shows AlertDialogs for an Activity and returns them. If the activity is already
 * finishing, it shows nothing and returns null. The two showDialog overloads inflate the same
 * custom layout with a title, a message and an optional image. The first adds optional positive
 * and negative buttons under the Am_Dialog theme. The second has only a positive button and sets a
 * bold font on the buttons once the dialog is shown. showDialogList shows a single-choice list
 * built from AmDialogItem titles. Each dialog gets the same window animation, and one cancelable
 * flag controls both the back key and outside touches.
 */
package gal.xunta.arqmob.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmDialogItem;

import java.util.List;

public class AmDialogUtils {


    /**
     * A null title hides the title view, and a zero imageResource hides the image and its
     * container. A null button text leaves that button out. With cancelable set to false, neither
     * the back key nor a touch outside closes the dialog.
     */
    public static AlertDialog showDialog(Activity activity, String title, String text, int imageResource, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean cancelable) {

        // Nothing is built for a finishing activity and null is returned, so callers must check
        // the result for null.
        if (!activity.isFinishing()) {

            // The wrapper applies the Am_Dialog style to this builder only, leaving the activity's
            // own theme unchanged.
            ContextThemeWrapper contextThemeWrapper =
                    new ContextThemeWrapper(activity, R.style.Am_Dialog);


            AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
            // The view is inflated with a null parent because, once it is passed to setView, the
            // dialog supplies its own container.
            View view = activity.getLayoutInflater().inflate(R.layout.am_dialog_custom,null);
            builder.setView(view);

            //Title
            TextView tvTitle = view.findViewById(R.id.dialog_custom_tv_title);
            if (title!=null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            //Text
            TextView tvMessage = view.findViewById(R.id.dialog_custom_tv_text);
            tvMessage.setText(text);

            //image
            RelativeLayout relativeLayout = view.findViewById(R.id.dialog_custom_container_image);
            ImageView ivImage = view.findViewById(R.id.dialog_custom_iv);
            // A resource id of 0 means no image. Both the image and its container are hidden so no
            // empty space remains.
            if (imageResource != 0) {
                ivImage.setImageResource(imageResource);
                ivImage.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
            }

            if (positiveText != null) {
                builder.setPositiveButton(positiveText,positiveListener);
            }

            if (negativeText != null) {
                builder.setNegativeButton(negativeText,negativeListener);
            }

            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);

            // The animation is set on the window attributes before show, so it takes effect when
            // the dialog appears.
            if (dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.Am_DialogAnimation;

            dialog.show();

            return dialog;

        }
        return null;
    }

    /**
     * Variant with only a positive button, built on the activity's own theme instead of Am_Dialog.
     * A null title, a zero image and a null positive text are handled as in the other overload.
     */
    public static AlertDialog showDialog(Activity activity, String title, String text, int imageResource, String positiveText, DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        if (!activity.isFinishing()) {


            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.am_dialog_custom,null);
            builder.setView(view);


            //Title
            TextView tvTitle = view.findViewById(R.id.dialog_custom_tv_title);
            if (title!=null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            //Text
            TextView tvMessage = view.findViewById(R.id.dialog_custom_tv_text);
            tvMessage.setText(text);

            //image
            RelativeLayout relativeLayout = view.findViewById(R.id.dialog_custom_container_image);
            ImageView ivImage = view.findViewById(R.id.dialog_custom_iv);
            if (imageResource != 0) {
                ivImage.setImageResource(imageResource);
                ivImage.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
            }



            if (positiveText != null) {
                builder.setPositiveButton(positiveText,positiveListener);
            }


            final AlertDialog alertDialog = builder.create();

            // getButton returns the buttons only after the dialog has been shown, so the font is
            // applied in the show listener rather than right after create.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    //Styles buttons
                    Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    Typeface boldFont = ResourcesCompat.getFont(activity, R.font.raleway_bold);

                    positiveButton.setTypeface(boldFont, Typeface.NORMAL);
                    negativeButton.setTypeface(boldFont, Typeface.NORMAL);

                }
            });


            alertDialog.setCanceledOnTouchOutside(cancelable);
            alertDialog.setCancelable(cancelable);

            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.Am_DialogAnimation;

            alertDialog.show();

            return alertDialog;

        }
        return null;
    }

    /**
     * The listener receives the index of the tapped entry in items. The entry checked at start is
     * the last item whose isSelected is true, or index 0 when none is. For example, with A, B
     * (selected) and C (selected), entry 2 starts checked. A null title leaves the dialog without
     * a title.
     */
    public static AlertDialog showDialogList(Activity activity, List<AmDialogItem> items, String title, DialogInterface.OnClickListener listener, boolean cancelable) {

        if (!activity.isFinishing()) {
            //Pick index selected.
            String[] arrayItems = new String[items.size()];
            int selectedItemIndex = 0;

            for (int i = 0 ; i < items.size();i++) {
                AmDialogItem item = items.get(i);
                arrayItems[i] = item.getTitle();
                if (item.isSelected()) {
                    selectedItemIndex = i;
                }
            }

            ContextThemeWrapper cw = new ContextThemeWrapper(activity, R.style.Am_Dialog);

            AlertDialog.Builder dialog = new AlertDialog.Builder(cw);


            // The title layout is inflated with a null parent because setCustomTitle places it in
            // the dialog's own title area.
            if (title!=null) {
                //Set title view
                View view = LayoutInflater.from(activity).inflate(R.layout.am_dialog_title, null);
                dialog.setCustomTitle(view);
                TextView tvTitle = view.findViewById(R.id.am_dialog_title_tv);
                tvTitle.setText(title);
            }

            dialog.setSingleChoiceItems(arrayItems, selectedItemIndex, listener);

            AlertDialog alertDialog = dialog.create();
            alertDialog.setCanceledOnTouchOutside(cancelable);
            alertDialog.setCancelable(cancelable);

            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.Am_DialogAnimation;

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

}
