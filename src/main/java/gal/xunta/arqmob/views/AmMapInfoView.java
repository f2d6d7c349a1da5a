/*
 * Card showing a place: an image plus title, address and type text, inflated from one layout into
 * this MaterialCardView. The setInfo overloads differ only in how the image is supplied: a URL
 * loaded with Glide, optionally with error and placeholder images, a Drawable, or a drawable
 * resource id. Every overload then passes the three texts through setValue. Click listeners go on
 * the inner card found in the layout, not on this view.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import gal.xunta.arqmob.R;

public class AmMapInfoView extends MaterialCardView {

    /**
     * Constructor context, used as the Glide.with target for image loads.
     */
    private Context context;
    private ImageView image;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvType;
    /**
     * Inner card from the inflated layout; setOnActionClickListener attaches click handling to it.
     */
    private MaterialCardView container;

    public AmMapInfoView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public AmMapInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public AmMapInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.am_map_info, this);
        image=findViewById(R.id.map_image);
        tvTitle=findViewById(R.id.map_tv_title);
        tvAddress=findViewById(R.id.map_tv_address);
        tvType=findViewById(R.id.map_tv_type);
        container=findViewById(R.id.map_container);
    }

    /**
     * Null or empty values are skipped, so the view keeps its previous text instead of clearing
     * it. For example, setInfo(url, "Title", null, "") changes only the title.
     */
    private void setValue(TextView pTextView, String pValue) {
        if (!TextUtils.isEmpty(pValue)) {
            pTextView.setText(pValue);
        }
    }

    /**
     * pError and pPlaceholder are drawable resource ids. dontAnimate turns off Glide's transition,
     * so the loaded image replaces the placeholder without animation.
     */
    public void setInfo(String pImage, int pError, int pPlaceholder, String pTitle, String pAddress, String pType) {
        Glide
                .with(context)
                .load(pImage)
                .error(pError)
                .placeholder(pPlaceholder)
                .dontAnimate()
                .into(image);
        setValue(tvTitle, pTitle);
        setValue(tvAddress, pAddress);
        setValue(tvType, pType);
    }

    /**
     * Same as the resource-id variant but takes Drawables, and Glide's default transition is kept.
     */
    public void setInfo(String pImage, Drawable pError, Drawable pPlaceholder, String pTitle, String pAddress, String pType) {
        Glide
                .with(context)
                .load(pImage)
                .error(pError)
                .placeholder(pPlaceholder)
                .into(image);
        setValue(tvTitle, pTitle);
        setValue(tvAddress, pAddress);
        setValue(tvType, pType);
    }

    /**
     * Loads the URL with Glide's defaults, with no error or placeholder image.
     */
    public void setInfo(String pImage, String pTitle, String pAddress, String pType) {
        Glide
                .with(context)
                .load(pImage)
                .into(image);
        setValue(tvTitle, pTitle);
        setValue(tvAddress, pAddress);
        setValue(tvType, pType);
    }

    /**
     * A null drawable leaves the current image in place, and only the texts are updated.
     */
    public void setInfo(@Nullable Drawable pImage, String pTitle, String pAddress, String pType) {
        if (pImage != null) {
            image.setImageDrawable(pImage);
        }
        setValue(tvTitle, pTitle);
        setValue(tvAddress, pAddress);
        setValue(tvType, pType);
    }

    /**
     * Unlike the Drawable overload, this always replaces the image, with whatever resource id is
     * passed.
     */
    public void setInfo(int pImage, String pTitle, String pAddress, String pType) {
        image.setImageResource(pImage);
        setValue(tvTitle, pTitle);
        setValue(tvAddress, pAddress);
        setValue(tvType, pType);
    }

    public void setOnActionClickListener(OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    /**
     * Changes the scale type of the image only, not the rest of the card.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

}
