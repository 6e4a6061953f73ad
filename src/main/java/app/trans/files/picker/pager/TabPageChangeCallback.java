package app.trans.files.picker.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.hd.trans.files.aty.PickingFileActivity;

/**
 * The file picker's page changes (written for the module from PickingFileActivity, whose back press on the last
 * page reads the path after the hint's five-character prefix): the last page shows the current path in the hint,
 * the others hide it.
 */
public class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PickingFileActivity activity;

    public TabPageChangeCallback(PickingFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pagerAdapter.getItemCount() - 1) {
            activity.hintText.setText("当前路径：" + activity.viewModel.currentPath);
            activity.hintText.setVisibility(View.VISIBLE);
        } else {
            activity.hintText.setVisibility(View.GONE);
        }
    }
}
