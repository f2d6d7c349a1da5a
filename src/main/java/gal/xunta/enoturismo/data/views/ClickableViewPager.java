/*
 * Reports taps on the pager: every touch event goes to a GestureDetector before normal dispatch,
 * and a single tap calls the registered listener with this pager.
 */
package gal.xunta.enoturismo.data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager que avisa a su listener cuando se pulsa la página actual.
 */
public class ClickableViewPager extends ViewPager {

    private OnClickListener onClickListener;
    private final GestureDetector tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // With no listener set, taps are detected but ignored.
            if (onClickListener != null) {
                onClickListener.onViewPagerClick(ClickableViewPager.this);
            }
            return true;
        }
    });

    public ClickableViewPager(Context context) {
        super(context);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event always continues to the ViewPager, so
        // swiping and child clicks still work while taps are observed.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnViewPagerClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onViewPagerClick(ViewPager viewPager);
    }
}
