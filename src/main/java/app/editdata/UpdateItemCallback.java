/*
 * Server callback for one profile row. On success it writes the stored text into the row's right
 * side. On failure it does nothing, so the row keeps its old value; the activity argument is not
 * stored.
 */
package app.editdata;

import com.hd.rectificationlib.repository.BaseRemoteRepository;
import com.hd.rectificationlib.view.RectificationCommItemView;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

/***
 * 更新信息回调
 */
public class UpdateItemCallback implements BaseRemoteRepository.GeneralCallback {
    public final RectificationCommItemView item;
    public final String text;

    public UpdateItemCallback(RectificationEditDataActivity activity, RectificationCommItemView item, String text) {
        this.item = item;
        this.text = text;
    }

    @Override
    public void onSucceed() {
        item.setItem_right(text);
    }

    @Override
    public void onFailure(int errorCode) {

    }
}
