package app.network.tasks;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.component.HdTtsDownloadComponent;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Map function for translate and TTS download component responses.
 */
public final class ResponseMapper implements Function {

    public final int type;
    public final int index;

    /**
     * Parameters come as index then type, the reverse of the field order, so callers must keep
     * that order.
     */
    public ResponseMapper(int index, int type) {
        this.type = type;
        this.index = index;
    }

    @Override
    public final Object apply(Object component) throws Exception {
        // 0 expects a DataResponse. 1 and any other value expect an ResponseBody, mapped as a whole
        // download or as a segment. index is passed unchanged.
        switch (type) {
            case 0:
                return HdTranslateComponent.toMultDataResponse(index, (DataResponse) component);
            case 1:
                return HdTtsDownloadComponent.createDownloadItem(index, (ResponseBody) component);
            default:
                return HdTtsDownloadComponent.createDownloadItemAt(index, (ResponseBody) component);
        }
    }
}
