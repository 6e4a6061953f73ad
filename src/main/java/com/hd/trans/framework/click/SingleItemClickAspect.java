/*
 * Does for item clicks what the single-click wrapper does for views. It scans the call's arguments
 * for a View and an int position, and only when both are found does it ask
 * XClickUtil.isFastDoubleItemClick, with the interval from the SingleItemClick annotation, whether
 * the call may proceed. If either is missing the call runs unchanged.
 */
package com.hd.trans.framework.click;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 防止快速点击的AOP切片
 */
public class SingleItemClickAspect {

    public void methodAnnotated() {

    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        View target = null;
        int position = -1;
        // A later View or Integer overwrites an earlier one until both have been seen.
        for (Object arg : args) {
            if (arg instanceof View) {
                target = (View) arg;
            } else if (arg instanceof Integer) {
                position = (int) arg;
            }
            // An Integer argument of -1 looks the same as no position, so the scan carries on; if
            // nothing else turns up, the call runs without throttling.
            if (target != null && position != -1) {
                break;
            }
        }
        if (target == null || position == -1) {
            joinPoint.proceed();
            return;
        }

        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleItemClick.class)) {
            return;
        }
        SingleItemClick singleItemClick = method.getAnnotation(SingleItemClick.class);
        int value = singleItemClick.value();
        if (!XClickUtil.isFastDoubleItemClick(target, position, value)) {
            joinPoint.proceed();
        }
    }

}
