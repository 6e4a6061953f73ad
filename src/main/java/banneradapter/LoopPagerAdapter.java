package banneradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cylavio.wenldbanner.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.ItemBinderFactory;
import banner.ItemViewHolder;

import app.home.menu.HomeMenuClickListener;

/**
 * Pages of a CylavioBanner: one page per item, built and filled by the binder factory.
 */
public class LoopPagerAdapter<T> extends PagerAdapter {
    public final ItemBinderFactory<T> binderFactory;
    public List<T> mDatas = new ArrayList<>();
    public boolean canLoop = true;
    /** True only while notifyDataSetChanged runs for a data swap. */
    public boolean dataChanging;
    public LoopViewPager viewPager;

    public LoopPagerAdapter(ItemBinderFactory<T> binderFactory) {
        this.binderFactory = binderFactory;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After a data swap every page is rebuilt.
        return dataChanging ? POSITION_NONE : super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemViewHolder holder = binderFactory.onCreateViewHolder(container.getContext(), container,
                binderFactory.getItemViewType(position), position);
        binderFactory.onBindViewHolder(container.getContext(), holder, position, mDatas.get(position));
        View view = holder.getItemView();
        // A tap hands the page's position to the screen's item click listener (the home banners').
        if (viewPager != null) {
            view.setOnClickListener(new HomeMenuClickListener(viewPager, position));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
