/*
 * Connects the home screen layout to a navigation listener through data binding. The constructor
 * maps 16 views, eight tagged and eight found by ID, passes them to the parent, clears the tags
 * and requests a pass. setCallback stores the listener, raises bit 0 and requests another pass. On
 * each pass where bit 0 or bit 1 is set, executeBindings points seven cached action objects at the
 * current listener and attaches one to each of seven clickable views, so a click ends in one
 * listener method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.fragment.home.MainFragment;

import app.bindingadapters.BindingUtil;
import app.ui.binding.ActionCallback;

public class MainFragmentBinding extends HomeMainBinding{
    /**
     * Maps view IDs that carry no binding tag to slots 8 to 15; slots 0 to 7 are filled from
     * binding tags, with the root RelativeLayout at 0.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();

        viewIdToIndex.put(com.zaltevio.recognize.R.id.home_panel, 8);
        viewIdToIndex.put(com.hd.trans.R.id.line, 9);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.home_list, 10);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.load_view, 11);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.line_red, 12);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.load_end_view, 13);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.iv_head_avatar, 14);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.top_panel, 15);
    }

    /**
     * A value of -1 sets every bit, so the binding counts as pending from creation; invalidateAll
     * in the constructor then narrows this to bit 1. Bit 0 means the callback changed.
     */
    public long dirtyFlags = -1L;
    /**
     * One cached action per clickable view; each is allocated on the first pass that has a
     * listener, and after that only its fragment field is reassigned.
     */
    public FirstAction firstAction;
    public FourthAction fourthAction;
    public SecondAction secondAction;
    public SeventhAction seventhAction;
    public SixthAction sixthAction;
    public ThirdAction thirdAction;
    public FifthAction fifthAction;

    public MainFragmentBinding(DataBindingComponent component, View view) {
        // 16 covers indices 0 to 15, the highest slot in viewIdToIndex; the count has to grow with
        // any newly mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIdToIndex));
    }

    private MainFragmentBinding(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, (AppCompatImageButton) bindingObjects[5], (ImageButton) bindingObjects[15],
                (LinearLayout) bindingObjects[2], (LinearLayout) bindingObjects[1],
                (LinearLayout) bindingObjects[4], (LinearLayout) bindingObjects[3],
                (CardView) bindingObjects[13], (LottieAnimationView) bindingObjects[11],
                (AppCompatImageView) bindingObjects[7], (ImageView) bindingObjects[14],
                (View) bindingObjects[9], (LinearLayout) bindingObjects[10],
                (LinearLayoutCompat) bindingObjects[6], (ViewPager) bindingObjects[8],
                (ConstraintLayout) bindingObjects[12]);
        // Only the eight tagged views (seven clickable ones and the root) have their binding tags
        // cleared; views located by ID never had one.
        btnCloseNewCut.setTag(null);
        btnFile.setTag(null);
        btnHome.setTag(null);
        btnMine.setTag(null);
        btnTools.setTag(null);
        avatarImage.setTag(null);
        bottomBar.setTag(null);
        ((RelativeLayout) bindingObjects[0]).setTag(null);
        // Registering on the root lets the library find this binding from the view; invalidateAll
        // then sets bit 1 and schedules the first executeBindings.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        MainFragment.HomeNavigationListener listener;
        SeventhAction action7;
        SixthAction action6;
        FifthAction action5;
        FourthAction action4;
        ThirdAction action3;
        SecondAction action2;
        FirstAction action1;
        // The flags are copied and reset atomically, so a setCallback that races with this pass is
        // either seen now or triggers the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // These stay null when there is no listener, so in that case the seven bindAction calls
        // below receive null actions.
        action7 = null;
        action6 = null;
        action5 = null;
        action4 = null;
        action3 = null;
        action2 = null;
        action1 = null;

        listener = mCallback;
        // The mask 3 covers bit 0 (callback set) and bit 1 (full invalidation). Example: right
        // after construction dirty is 2 and 2 & 3 = 2, so with a listener present every action is
        // refreshed; a later setCallback on a clean binding gives dirty 1 and 1 & 3 = 1, with the
        // same result.
        if ((dirty & 3L) != 0L && listener != null) {
            action7 = seventhAction;
            // Lazy creation keeps the same action object per view across passes; only the listener
            // it forwards to is swapped.
            if (action7 == null) {
                action7 = new SeventhAction();
                seventhAction = action7;
            }
            action7.fragment = listener;

            action6 = sixthAction;
            if (action6 == null) {
                action6 = new SixthAction();
                sixthAction = action6;
            }
            action6.fragment = listener;

            action5 = fifthAction;
            if (action5 == null) {
                action5 = new FifthAction();
                fifthAction = action5;
            }
            action5.fragment = listener;

            action4 = fourthAction;
            if (action4 == null) {
                action4 = new FourthAction();
                fourthAction = action4;
            }
            action4.fragment = listener;

            action3 = thirdAction;
            if (action3 == null) {
                action3 = new ThirdAction();
                thirdAction = action3;
            }
            action3.fragment = listener;

            action2 = secondAction;
            if (action2 == null) {
                action2 = new SecondAction();
                secondAction = action2;
            }
            action2.fragment = listener;

            action1 = firstAction;
            if (action1 == null) {
                action1 = new FirstAction();
                firstAction = action1;
            }
            action1.fragment = listener;
        }

        // This runs even with a null listener. Mapping: btnCloseNewCut calls openCamera, btnFile
        // onFileSelected, btnHome onHomeSelected, btnMine onMineSelected, btnTools
        // onToolsSelected, avatarImage hideRedPacket, bottomBar onEntranceClicked.
        if ((dirty & 3L) != 0L) {
            BindingUtil.bindAction(btnCloseNewCut, action6);
            BindingUtil.bindAction(btnFile, action2);
            BindingUtil.bindAction(btnHome, action4);
            BindingUtil.bindAction(btnMine, action3);
            BindingUtil.bindAction(btnTools, action1);
            BindingUtil.bindAction(avatarImage, action5);
            BindingUtil.bindAction(bottomBar, action7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(MainFragment.HomeNavigationListener fragment) {
        this.mCallback = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property observers of this binding are notified right away, while the views are rebound
        // only when the scheduled pass runs.
        super.notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * executeBindings assigns fragment right after creating each action, so any action it hands to
     * bindAction has a non-null listener.
     */
    public static class SeventhAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        /**
         * Throws NullPointerException if fragment was never assigned; otherwise it returns null
         * after the listener call.
         */
        @Override
        public Object invoke() {
            fragment.onEntranceClicked();
            return null;
        }
    }

    /**
     * Same forwarding pattern as the other actions, but routed to openCamera.
     */
    public static class SixthAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.openCamera();
            return null;
        }
    }

    public static class FifthAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.hideRedPacket();
            return null;
        }
    }

    public static class FourthAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.onHomeSelected();
            return null;
        }
    }

    public static class ThirdAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.onMineSelected();
            return null;
        }
    }

    public static class SecondAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.onFileSelected();
            return null;
        }
    }

    public static class FirstAction implements ActionCallback {
        public MainFragment.HomeNavigationListener fragment;

        @Override
        public Object invoke() {
            fragment.onToolsSelected();
            return null;
        }
    }
}
