/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). The pager adapter: with looping on and more than one item, it repeats
 * the data many times so the pager can turn on in either direction.
 */
package banneradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cylavio.wenldbanner.AutoTurnViewPager;

import java.util.List;

import banner.ItemBinderFactory;
import banner.ItemViewHolder;
import bannerlistener.OnActionListener;

public class LoopPagerAdapter<T> extends PagerAdapter {

    /** How many times the data is repeated when looping. */
    public static final int LOOP_MULTIPLE = 300;

    public final ItemBinderFactory<T> binderFactory;
    public AutoTurnViewPager viewPager;
    public List<T> mDatas;
    public boolean canLoop = true;
    public boolean dataChanging;

    public LoopPagerAdapter(ItemBinderFactory<T> binderFactory) {
        this.binderFactory = binderFactory;
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public boolean isLooping() {
        return canLoop && getRealCount() > 1;
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount == 0 ? 0 : ((position % realCount) + realCount) % realCount;
    }

    /** The pager position of the first repeat near the middle, for real position {@code realPosition}. */
    public int startPosition(int realPosition) {
        if (!isLooping()) {
            return realPosition;
        }
        return getRealCount() * (LOOP_MULTIPLE / 2) + realPosition;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return isLooping() ? getRealCount() * LOOP_MULTIPLE : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        int viewType = binderFactory.getViewType(realPosition);
        ItemViewHolder holder = binderFactory.createView(container.getContext(), container, viewType, realPosition);
        binderFactory.bindView(container.getContext(), holder, realPosition, mDatas.get(realPosition));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActionListener listener = viewPager == null ? null : viewPager.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(realPosition);
                }
            }
        });
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // While the data is being replaced every page is rebuilt.
        return dataChanging ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
