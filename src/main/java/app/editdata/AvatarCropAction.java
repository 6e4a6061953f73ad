/*
 * Starts single-photo selection for the edit-profile screen through the shared RouterUtils
 * instance, passing an AvatarPickAction bound to the same activity as the result callback.
 */
package app.editdata;

import com.zaltevio.recognize.router.RouterUtils;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class AvatarCropAction implements Function0 {

    public final RectificationEditDataActivity activity;

    public AvatarCropAction(RectificationEditDataActivity rectificationEditDataActivity) {
        this.activity = rectificationEditDataActivity;
    }

    @Override
    public final Object invoke() {
        int TYPE_SELECT_REQUEST = RectificationEditDataActivity.DEFAULT_VALUE;
        RouterUtils routerUtils = RouterUtils.INSTANCE;
        AvatarPickAction pickAction = new AvatarPickAction(this.activity);
        // The host activity and the AvatarPickAction are the only arguments that name this screen;
        // the picker later calls the AvatarPickAction back with its own activity, the chosen paths
        // and a flag.
        routerUtils.requestPhotoSelection(this.activity, 1, new ArrayList<>(), 1, false, null, null, 1, false, pickAction);
        return null;
    }
}
