/*
 * Stand-in for the ByteDance ads conversion SDK's click-id record (com.bytedance.ads:AppConvert,
 * kept in the app under renamed packages; no registry serves it): the click id, its nature, the
 * Hume channel id read from the APK and where the id came from.
 */
package clickid;

import com.bytedance.ads.convert.IClickIdReceiver;

public class ClickIdInfo {
    public final String clickId;
    public final String clickIdNature;
    public final String humeChannelId;
    /** The app channel reported with the id: the Hume channel id. */
    public final String appChannel;
    public final IClickIdReceiver.ClickIdFrom clickIdFrom;

    public ClickIdInfo(String clickId, String clickIdNature, String humeChannelId, IClickIdReceiver.ClickIdFrom clickIdFrom) {
        this.clickId = clickId;
        this.clickIdNature = clickIdNature;
        this.humeChannelId = humeChannelId;
        this.appChannel = humeChannelId;
        this.clickIdFrom = clickIdFrom;
    }

    /** The source's enum name, as stored under "click_id_source"; null when unknown. */
    public String getSourceName() {
        return clickIdFrom == null ? null : clickIdFrom.name();
    }

    public String getClickIdSource() {
        return getSourceName();
    }
}
