package com.zaltevio.recognize.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.hd.trans.R;

/**
 * ARouter runs this pretreatment before every navigation. It rewrites fragment routes so that each
 * one opens inside a container activity.
 */
@Route(path = "/app/service")
public class PretreatmentServiceImpl implements PretreatmentService {
    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {

        // The router asks before it completes the postcard: its route type comes from the route table here. A lost
        // route stays lost, and navigation reports it.
        if (postcard.getType() == null) {
            try {
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException lost) {
                return true;
            }
        }
        // Fragment 路由改为跳转到容器 Activity，原路径通过 KEY_FRAGMENT_NAME 传入
        // A page opened from a context goes to its container; the container asks for its fragment without one
        // (BetterBaseActivity.createFragmentFromIntent) and gets the instance.
        if (postcard.getType() == RouteType.FRAGMENT && context != null) {
            // The "dialog" extra picks the container. When it is absent, getBoolean gives false
            // and the fragment opens in the plain "/app/common" container.
            Bundle extras = postcard.getExtras();
            if (extras.getBoolean("dialog")) {
                // The original fragment path must be saved before setPath overwrites it. The
                // container reads it back from KEY_FRAGMENT_NAME.
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath());
                postcard
                        .withTransition(R.anim.bottom_in, com.hd.rectificationlib.R.anim.alpha_out)
                        .setPath("/app/commonDialog");

            } else {
                postcard.withString("KEY_FRAGMENT_NAME", postcard.getPath())
                        .setPath("/app/common");
            }

        }
        // Returning true lets every navigation continue, whether or not it was rewritten.
        return true;
    }

    @Override
    public void init(Context context) {

    }
}
