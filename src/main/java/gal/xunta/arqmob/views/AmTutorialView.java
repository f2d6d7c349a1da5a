/*
 * A tutorial screen made of a ViewPager of AmTutorialFragment pages and a close button. Two
 * observables link it to the pages: a position, which swipes keep in step and a page's next button
 * moves forward, and a finish flag, which the last page's button sets. Observers registered in
 * coverData react by moving the pager or by clicking the close button, whose handler the caller
 * supplies. The FragmentManager for the pages comes from the context when it is an
 * AppCompatActivity, or else from the activity passed to setItems.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import gal.xunta.arqmob.R;
import gal.xunta.arqmob.model.AmTutorialItem;
import gal.xunta.arqmob.utils.ObservableTutorialFinish;
import gal.xunta.arqmob.utils.ObservableTutorialPosition;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class AmTutorialView extends RelativeLayout {

    private Context context;

    private ViewPager pager;
    private ImageView close;

    private ObservableTutorialPosition observablePosition;
    private ObservableTutorialFinish observableFinish;
    private TutorialPagerAdapter adapter;

    public AmTutorialView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public AmTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    /**
     * coverData runs before the attributes are read; initViews has already found the close view,
     * and coverData creates the observables the pages share.
     */
    private void init(AttributeSet attrs) {
        initViews();
        coverData();

        // AttributeSet
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmTutorialView, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmTutorialView_textClose)) {
                    close.setContentDescription(attributes.getText(R.styleable.AmTutorialView_textClose));
                }
            } finally {
                attributes.recycle();
            }
        }
    }

    /*
     * Obtain fragmentManager from Context
     * @return Fragmentmanager type. Null if cant obtain fragmentManager
     */
    private FragmentManager getFragmentManager() {
        // Gives a manager only when the view's context is itself an AppCompatActivity; any other
        // context logs and returns null.
        try {
            AppCompatActivity activity = (AppCompatActivity)
                    context;
            return activity.getSupportFragmentManager();
        } catch (ClassCastException e) {
            Log.d("AmTutorialView", "Can't get the fragment manager with this");
            return null;
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.am_tutorial_view, this);

        pager = findViewById(R.id.pager);
        close = findViewById(R.id.close);
    }

    private void coverData() {
        observablePosition = new ObservableTutorialPosition();
        // Each observer is added after its initial value is set, so these first assignments reach
        // no observer.
        observablePosition.setValue(0);
        observablePosition.addObserver(obChangedPosition);

        observableFinish = new ObservableTutorialFinish();
        observableFinish.setValue(false);
        observableFinish.addObserver(obFinish);

        // With a non-activity context this leaves adapter null, and setItems later builds it using
        // its activity argument.
        setAdapter(new ArrayList<>());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared position equal to the page shown, so a page's next button adds
                // one to the page the user actually sees.
                observablePosition.setValue(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setItems(ArrayList<AmTutorialItem> items, AppCompatActivity activity) {

        // When an adapter already exists only its items are replaced and the activity argument is
        // not used.
        if (adapter == null) {
            setAdapter(items, activity);
        } else {
            adapter.setItems(items);
        }
    }

    private void setAdapter(ArrayList<AmTutorialItem> items) {
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            adapter = new TutorialPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, items, observablePosition, observableFinish);
            pager.setAdapter(adapter);
        }
    }

    private void setAdapter(ArrayList<AmTutorialItem> items, AppCompatActivity activity) {

        FragmentManager fragmentManager = getFragmentManager();

        // Unlike the one-argument overload, this falls back to the given activity's manager
        // instead of skipping adapter creation.
        if (fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others stay at
        // most started.
        adapter = new TutorialPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, items, observablePosition, observableFinish);
        pager.setAdapter(adapter);
    }

    public void setOnCloseActionClickListener(OnClickListener listener) {

        close.setOnClickListener(listener);
    }

    /**
     * A true finish value becomes a click on the close button, so the caller's close listener
     * handles both the close icon and the last page's button.
     */
    private Observer obFinish = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            if ((boolean) o) {
                close.performClick();
            }
        }
    };

    private Observer obChangedPosition = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            // The notification value is the page index, for example 3 after next is pressed on
            // page 2, and the pager moves to it.
            pager.setCurrentItem((int) o);
        }
    };
}
