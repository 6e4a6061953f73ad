package app.editdata;

import com.zaltevio.recognize.router.RouterUtils;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

import o0OO0.OooO00o_2;

public final class AvatarCropAction implements OooO00o_2 {

    public final RectificationEditDataActivity activity;

    public AvatarCropAction(RectificationEditDataActivity rectificationEditDataActivity) {
        this.activity = rectificationEditDataActivity;
    }

    @Override
    public final Object invoke() {
        int TYPE_SELECT_REQUEST = RectificationEditDataActivity.DEFAULT_VALUE;
        RouterUtils routerUtils = RouterUtils.INSTANCE;
        AvatarPickAction pickAction = new AvatarPickAction(this.activity);
        // Opens photo selection and passes the chosen paths to AvatarPickAction, which continues
        // into cropping.
        RouterUtils.requestPhotoSelection(routerUtils, this.activity, 1, null, 0, false, null, null, 1, false, pickAction, 380);
        return null;
    }
}
