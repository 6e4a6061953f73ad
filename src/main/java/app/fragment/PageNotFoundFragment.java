package app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageNotFoundFragment extends SimpleFragment {
    @Override
    public View buildView(ViewGroup viewGroup) {
        TextView textView = new TextView(viewGroup.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        textView.setText("未找到该页面");
        textView.setGravity(17);
        textView.setTextColor(-16777216);
        textView.setTextSize(16.0f);
        return textView;
    }
}
