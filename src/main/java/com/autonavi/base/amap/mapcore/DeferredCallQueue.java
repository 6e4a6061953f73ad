/*
 * Collects deferred work in one of two forms, chosen by the immediate flag. While immediate is
 * true, dispatch casts the action to Runnable and appends it to pendingRunnables under that list's
 * own lock. Otherwise it records a MethodCall holding the target, the arguments and a method name
 * taken from the current stack trace. Subclasses supply flush, and finalize calls it.
 */
package com.autonavi.base.amap.mapcore;

import java.util.ArrayList;

public abstract class DeferredCallQueue {
   /**
    * Starts true, so dispatch fills pendingRunnables until something sets it false.
    */
   public boolean immediate = true;
   public ArrayList<DeferredCallQueue.MethodCall> recordedCalls = new ArrayList();
   public ArrayList<Runnable> pendingRunnables = new ArrayList();

   /**
    * Synchronized on this queue. Any Throwable, including a failed cast of action to Runnable, is
    * caught and dropped, so callers never see an error from dispatch.
    */
   public synchronized void dispatch(Object target, Object action, Object... args) {
      try {
         if(this.immediate) {
            synchronized(this.pendingRunnables) {
               this.pendingRunnables.add((Runnable)action);
            }

            return;
         }

         // record the call under the name of the calling method
         StackTraceElement[] stackTrace;
         if((stackTrace = Thread.currentThread().getStackTrace()) != null && stackTrace.length >= 3) {
            DeferredCallQueue.MethodCall call = new DeferredCallQueue.MethodCall(target, stackTrace[3].getMethodName(), false, args);
            this.recordedCalls.add(call);
         }
      } catch (Throwable e) {
         ;
      }

   }

   public abstract void flush();

   @Override
   public void finalize() throws Throwable {
      super.finalize();

      try {
         // An exception from flush is caught so that finalization still completes.
         this.flush();
      } catch (Throwable e) {
         e.toString();
      }

   }

   public static class MethodCall {
      public Object target;
      public String methodName;
      public Object[] args;
      public Class<?>[] paramTypes;

      /**
       * Parameter types come from the runtime class of each argument. A null argument leaves
       * its parameter type null.
       */
      public MethodCall(Object target, String methodName, boolean useSuperclass, Object... args) {
         this.target = target;
         this.methodName = methodName;
         if(args != null) {
            try {
               // With an empty args array, both paramTypes and this.args stay null.
               if(args.length > 0) {
                  this.paramTypes = new Class[args.length];
                  boolean superclassForSecond = useSuperclass;
                  // These two method names type the second argument by its superclass even when
                  // useSuperclass is false. For example, createOverlay(a, b, c) gives the types
                  // a.getClass(), b.getClass().getSuperclass() and c.getClass().
                  if("createOverlay".equals(methodName) || "updateOptions".equals(methodName)) {
                     superclassForSecond = true;
                  }

                  int i;
                  if(superclassForSecond) {
                     // the second argument is typed by its superclass
                     for(i = 0; i < args.length; ++i) {
                        if(args[i] == null) {
                           this.paramTypes[i] = null;
                        } else if(i == 1) {
                           this.paramTypes[i] = args[i].getClass().getSuperclass();
                        } else {
                           this.paramTypes[i] = args[i].getClass();
                        }
                     }
                  } else {
                     for(i = 0; i < args.length; ++i) {
                        this.paramTypes[i] = args[i] == null ? null : args[i].getClass();
                     }
                  }

                  // Copies the references into a new array, so later writes to the caller's
                  // varargs array don't change this record.
                  this.args = new Object[args.length];

                  for(i = 0; i < args.length; ++i) {
                     this.args[i] = args[i];
                  }
               }
            } catch (Throwable e) {
            }
         }

      }
   }
}
