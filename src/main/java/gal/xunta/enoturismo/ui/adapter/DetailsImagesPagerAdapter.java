/*
 * Pages through a resource's images, one ImageView per page. When the list is empty a single page
 * showing the default image is still produced, so the pager is never blank; otherwise each page
 * loads its URL with Glide, center-cropped, with the default image on error. Each page's ImageView
 * is added to the container on creation, removed on destroy, and serves as the key object for that
 * page.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageResource;
import gal.xunta.enoturismo.R;

import java.util.List;

public class DetailsImagesPagerAdapter extends PagerAdapter {

    private Context context;
    List<ImageResource> imageList;

    public DetailsImagesPagerAdapter(Context context, List<ImageResource> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // An empty list still counts as one page, the placeholder built in instantiateItem; the
        // list must not be null.
        if(imageList.size()==0){
            return 1;
        }else{
            return imageList.size();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Checked against the same empty condition as getCount, so position 0 is the only position
        // reached here when there are no images.
        if(imageList.size()==0){
            imageView.setImageResource(R.drawable.ic_default_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else{
            Glide.with(context)
                    .load(imageList.get(position).getUrl())
                    .error(R.drawable.ic_default_image)
                    .centerCrop()
                    .into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    public List<ImageResource> getImages() {
        return imageList;
    }

}
