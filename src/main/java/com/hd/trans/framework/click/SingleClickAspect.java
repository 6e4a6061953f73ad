/*
 * Wraps a click handler call so it runs only when it is not a fast repeat click. It takes the
 * first View argument, reads the interval from the method's SingleClick annotation, and asks
 * XClickUtil.isFastDoubleClick whether to let the call through. Calls with no View argument go
 * ahead unchanged.
 */
package com.hd.trans.framework.click;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 防止快速点击的AOP切片
 */
public class SingleClickAspect {

    public void methodAnnotated() {

    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        View target = null;
        // Only the first View among the arguments counts; any later View arguments are ignored.
        for (Object arg : args) {
            if (arg instanceof View) {
                target = (View) arg;
                break;
            }
        }
        // Without a View there is nothing to throttle against, so the call runs at once.
        if (target == null) {
            joinPoint.proceed();
            return;
        }

        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick xSingleClick = method.getAnnotation(SingleClick.class);
        // The annotation's value is the interval handed to XClickUtil together with the clicked
        // view.
        int value = xSingleClick.value();
        if (!XClickUtil.isFastDoubleClick(target, value)) {
            joinPoint.proceed();
        }
    }

}
