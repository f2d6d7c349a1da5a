/*
 * Pages through image URLs at full screen, each page a zoomable TouchImageView. Each page gets an
 * accessible description built from its 1-based index and the total, and Glide decodes the URL as
 * a bitmap and hands it to a custom target that puts it on the view once it is ready. Views are
 * added to the container on creation, removed on destroy, and act as their own page keys.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ortiz.touchview.TouchImageView;

import gal.xunta.enoturismo.R;

import java.util.List;

public class FullscreenImagesPagerAdapter extends PagerAdapter {

    private final Context context;
    List<String> imageList;

    public FullscreenImagesPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // No placeholder page: an empty list gives an empty pager.
        return imageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final TouchImageView imageView = new TouchImageView(context);
        // Example: position 0 of 3 gives the image string, then "1", then the de string, then "3",
        // joined with no spaces added.
        imageView.setContentDescription(context.getString(R.string.image) + (position + 1) + context.getString(R.string.de) + imageList.size());
        Glide.with(context)
                .asBitmap()
                .load(imageList.get(position))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    // Does nothing, so when the load is cleared the view keeps the last bitmap it
                    // was given.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }


}
