package app.nav;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;

/**
 * Puts {@link RCOcrRecordBean#asLite()} and a boolean flag as extras on a {@link Postcard}.
 */
public final class OcrRecordPostcard {

    @NonNull
    public static Postcard buildRecordPostcard(
            @NonNull RCOcrRecordBean record,
            @NonNull Postcard base,
            @NonNull String recordExtraKey,
            @NonNull String managerExtraKey,
            boolean manager) {
        // The record is sent in its lite form rather than the full bean. Both extras are chained
        // onto the caller's postcard, which is then returned.
        return base
                .withParcelable(recordExtraKey, record.asLite())
                .withBoolean(managerExtraKey, manager);
    }
}
