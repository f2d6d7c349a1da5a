/*
 * Horizontal RecyclerView strip of AmHighlightItem entries that reports the tapped item to a
 * listener. init inflates the layout and may read an image type from XML. setItems then builds a
 * horizontal LinearLayoutManager and a HighlightAdapter that receives the current type, so
 * setImageType must be called before setItems to affect the list.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.adapter.HighlightAdapter;
import gal.xunta.arqmob.model.AmHighlightItem;

import java.util.List;

public class AmHighlightView extends LinearLayout {

    /**
     * Constructor context, passed to the layout manager and to the adapter.
     */
    private Context context;

    public interface HighLightListener {
        void onItemSelected(AmHighlightItem pItem);
    }

    private RecyclerView recyclerView;
    /**
     * Null unless set through XML or setImageType; it is handed to HighlightAdapter unchanged.
     */
    private Type type;

    public enum Type {
        NORMAL, ROUND
    }

    public AmHighlightView(Context context) {
        super(context);
        this.context=context;
        init(null);
    }

    public AmHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(attrs);
    }

    public AmHighlightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_highlight_view, this);
        recyclerView = findViewById(R.id.am_highlight_rv);
        if (attrs != null) {
            // Obtain values from XML
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AmHighlightView, 0, 0);
            try {
                if (a.hasValue(R.styleable.AmHighlightView_imageType)) {
                    // The integer indexes Type.values(): 0 NORMAL, 1 ROUND. Any other value throws
                    // ArrayIndexOutOfBoundsException.
                    setImageType(Type.values()[a.getInt(R.styleable.AmHighlightView_imageType, 0)]);
                }
            } finally {
                a.recycle(); // Release the TypedArray so that it can be reused.
            }
        }
    }

    /**
     * Each call replaces both the layout manager and the adapter, so a new list fully replaces the
     * old one. The anonymous class forwards the adapter's ItemListener calls to pListener.
     */
    public void setItems(List<AmHighlightItem> pList, final HighLightListener pListener) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new HighlightAdapter(pList, type, context, new HighlightAdapter.ItemListener() {
            @Override
            public void onItemSelected(AmHighlightItem pItem) {
                pListener.onItemSelected(pItem);
            }
        }));
    }

    /**
     * Only stores the value; an adapter already attached keeps the old type until setItems runs
     * again.
     */
    public void setImageType(Type type) {
        this.type = type;
    }
}
