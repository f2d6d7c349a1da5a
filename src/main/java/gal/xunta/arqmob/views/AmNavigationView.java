/*
 * Builds a navigation drawer whose menu is a RecyclerView list of AmMenuItem rows, with an
 * optional header image and an optional footer text row set by XML attributes. Each constructor
 * runs init, which inflates the layout, reads the attributes and then calls coverData to set
 * header and footer visibility and attach an empty MenuAdapter. Callers later pass the real items
 * and a selection listener through setItems. They can also attach a click handler to the footer.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.adapter.MenuAdapter;
import gal.xunta.arqmob.model.AmMenuItem;

import java.util.ArrayList;
import java.util.List;

public class AmNavigationView extends NavigationView {
    /**
     * Kept so setAdapter can hand it to each MenuAdapter it builds.
     */
    private Context context;

    private RecyclerView recyclerView;
    private RelativeLayout headerLayout;
    private ImageView headerImageView;
    private LinearLayout footerLayout;
    private TextView tvFooter;

    /**
     * Header and footer default to hidden and empty; they change only when the matching XML
     * attribute is present, and coverData applies them once during construction.
     */
    private boolean showHeaderLayout = false;
    private Drawable drawableHeader = null;
    private boolean showFooterLayout = false;
    private String textFooter = null;

    private AmNavigationListener listener;
    private MenuAdapter adapter;
    private List<AmMenuItem> items;

    public interface AmNavigationListener {
        void onItemSelected(AmMenuItem item);
    }

    /**
     * coverData has already created an adapter, so this normally takes the else branch and only
     * swaps the list. The new listener still takes effect because the adapter's callback reads the
     * listener field on each selection.
     */
    public void setItems(List<AmMenuItem> items, AmNavigationListener listener) {
        this.listener = listener;

        if (adapter == null) {
            setAdapter(items);
        } else {
            adapter.setItems(items);
        }
    }

    public AmNavigationView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public AmNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public AmNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initViews();

        // Views are inflated before this block so coverData can apply the values read here; with
        // no attributes every section stays hidden.
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmNavigationView, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmNavigationView_showHeaderLayout)) {
                    showHeaderLayout = attributes.getBoolean(R.styleable.AmNavigationView_showHeaderLayout, false);
                }

                if (attributes.hasValue(R.styleable.AmNavigationView_headerDrawable)) {
                    drawableHeader = attributes.getDrawable(R.styleable.AmNavigationView_headerDrawable);
                }

                if (attributes.hasValue(R.styleable.AmNavigationView_showFooterLayout)) {
                    showFooterLayout = attributes.getBoolean(R.styleable.AmNavigationView_showFooterLayout, false);
                }

                if (attributes.hasValue(R.styleable.AmNavigationView_textFooter)) {
                    textFooter = attributes.getString(R.styleable.AmNavigationView_textFooter);
                }
            } finally {
                attributes.recycle();
            }
        }

        coverData();
    }

    private void initViews() {
        inflate(getContext(), R.layout.am_navigation_view_layout, this);

        recyclerView = findViewById(R.id.recycler_view);
        headerLayout = findViewById(R.id.header_layout);
        headerImageView = findViewById(R.id.header_imageview);
        footerLayout = findViewById(R.id.footer_layout);
        tvFooter = findViewById(R.id.footer_tv_title);
    }

    private void coverData() {

        if (showHeaderLayout) {
            headerLayout.setVisibility(VISIBLE);
            // Without a header drawable attribute the image view keeps whatever the layout gives
            // it.
            if (drawableHeader != null) {
                headerImageView.setImageDrawable(drawableHeader);
            }
        } else {
            headerLayout.setVisibility(GONE);
        }

        if (showFooterLayout) {
            footerLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(textFooter)) {
                tvFooter.setText(textFooter);
            }
        } else {
            footerLayout.setVisibility(GONE);
        }

        // Attaches an empty list so the RecyclerView has an adapter before setItems supplies the
        // real items.
        setAdapter(new ArrayList<>());

    }

    private void setAdapter(List<AmMenuItem> items) {
        // The lambda reads the listener field when a row is selected rather than capturing a value
        // now, so a listener stored later by setItems is the one called.
        adapter = new MenuAdapter(items, context, item -> listener.onItemSelected(item));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The whole footer layout receives the clicks, not only its text view.
     */
    public void setOnFooterActionClickListener(OnClickListener listener) {
        footerLayout.setOnClickListener(listener);
    }

}
