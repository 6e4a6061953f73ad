/*
 * Singleton that stores per-feature usage rules, each made of a code, a minute window and a count,
 * through DataBaseMgr. setLimitRule only inserts a rule for a code that has none, reSetLimitRule
 * only updates a rule that already exists, and setLimitAllRule runs a caller-supplied batch of
 * settings on a background executor.
 */
package com.hd.trans.limit4Use;

import app.font.TaskExecutor;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.Limit4UseBean;

public class Limit4Use {
    private static Limit4Use limit;

    /**
     * The instance is created lazily on the first call, and later calls return the same object.
     */
    public static Limit4Use getInstance() {
        if (limit == null) {
            synchronized (Limit4Use.class) {
                if (limit == null) {
                    limit = new Limit4Use();
                }
            }
        }
        return limit;
    }

    private Limit4Use() {
    }

    /**
     * @param code   {@link LimitConstants}
     * @param times  多少次
     */
    public void setLimitRule(int code, long minute, int times) {
        // The rule is skipped only when both values are below 1; for example, minute 0 with times
        // 3 is still stored.
        if (times < 1 && minute < 1) return;
        if (DataBaseMgr.getInstance().getLimit2Code(code) == null) {
            DataBaseMgr.getInstance().addLimit(new Limit4UseBean(code, minute, times));
        }
    }

    public void reSetLimitRule(int code, long minute, int times) {
        if (times < 1 && minute < 1) return;
        if (DataBaseMgr.getInstance().getLimit2Code(code) != null) {
            // The rule is read again here to get the bean that is then modified and written back.
            Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(code);
            bean.setTime(minute);
            bean.setCount(times);
            DataBaseMgr.getInstance().updateLimit(bean);
        }
    }

    public void setLimitAllRule(LimitSettingAll limit) {
        if (limit != null) {
            TaskExecutor.getInstance();
            // The setting call runs off the calling thread, so its effects may not be visible when
            // this method returns.
            TaskExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    limit.setting();
                }
            });
        }
    }
}
