/*
 * Numbers each section as a page and gives it a block of 1000 ids: bindItem stores the section in
 * pageMap under its page number and sets its animationStartPosition to page × 1000, and
 * getItemHelper maps an id back to its page by integer division. The constructor flattens the
 * given sections through wrapItems before laying them out. Because pageMap is a TreeMap, pages are
 * kept sorted by number.
 */
package adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SectionHelper extends BaseAdapterHelper {
    public int pageCount = 0;
    public Map<Integer, BaseBinderAdapter> pageMap = new TreeMap();

    public SectionHelper(ImagePreviewAdapter adapter, BaseBinderAdapter... helpers) {
        super(adapter);
        // With no sections, refresh leaves every count at zero and both maps empty.
        if (helpers == null) {
            refresh();
            return;
        }
        List<BaseBinderAdapter> wrapItems = wrapItems(helpers);
        this.helperList.addAll(wrapItems);
        addItems(this.helperList);
    }

    @Override // adapter.ItemProvider
    public BaseBinderAdapter getItemHelper(int position) {
        // Example: id 2345 gives page 2; an id whose page was never bound throws.
        int i = position / 1000;
        if (this.pageMap.containsKey(Integer.valueOf(i))) {
            return this.pageMap.get(Integer.valueOf(i));
        }
        throw new RuntimeException("After the data changes, must be called notifyXXX");
    }

    @Override // adapter.BaseAdapterHelper
    public void bindItem(BaseBinderAdapter helper) {
        helper.animationStartPosition = this.pageCount * 1000;
        this.pageMap.put(Integer.valueOf(this.pageCount), helper);
        this.pageCount++;
    }

    @Override // adapter.BaseAdapterHelper
    public void clearItems() {
        this.pageMap.clear();
        this.pageCount = 0;
    }

    public List wrapItems(BaseBinderAdapter... helpers) {
        ArrayList arrayList = new ArrayList();
        for (BaseBinderAdapter baseBinderAdapter : helpers) {
            // An animation-enabled section is put in the list behind a new SectionAdapter that is
            // also registered as one of its animation-start listeners.
            if (baseBinderAdapter.animationEnabled) {
                SectionAdapter sectionAdapter = new SectionAdapter();
                if (!baseBinderAdapter.animationStartListeners.contains(sectionAdapter)) {
                    baseBinderAdapter.animationStartListeners.add(sectionAdapter);
                }
                sectionAdapter.section = baseBinderAdapter;
                collectItems(sectionAdapter, arrayList);
            } else {
                collectItems(baseBinderAdapter, arrayList);
            }
        }
        return arrayList;
    }

    /**
     * Adds the section and then follows the getHeaderAdapter chain recursively until it reaches
     * null, so each section is followed by its header, that header's header, and so on.
     */
    public final void collectItems(BaseBinderAdapter helper, List<BaseBinderAdapter> list) {
        if (helper == null) {
            return;
        }
        list.add(helper);
        collectItems(helper.getHeaderAdapter(), list);
    }
}
