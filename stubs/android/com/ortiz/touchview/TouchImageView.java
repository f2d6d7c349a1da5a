/*
 * Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView), which no registry here serves.
 * FullscreenImagesPagerAdapter only makes it and sets its bitmap: a plain ImageView, without pinch zoom.
 */
package com.ortiz.touchview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }
}
