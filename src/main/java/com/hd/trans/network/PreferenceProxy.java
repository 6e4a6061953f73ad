/*
 * Turns an annotated interface into an object whose method calls read and write Android
 * SharedPreferences. create checks the interface and returns a dynamic proxy. On every call the
 * handler picks the preferences file and scans the parameter annotations to build a key suffix and
 * a value. It then acts on the method's @Set, @Get or @MultSet annotation. Nothing is cached
 * between calls: annotations are read again each time, and each write is committed before the call
 * returns.
 */
package com.hd.trans.network;

import text.StringBuilders;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.KeyExtension;
import com.hd.trans.network.annotation.MultSet;
import com.hd.trans.network.annotation.MultSetKeyExtension;
import com.hd.trans.network.annotation.MultSetParam;
import com.hd.trans.network.annotation.Param;
import com.hd.trans.network.annotation.Set;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;

public class PreferenceProxy {

    /**
     * Only a plain interface that extends no other interface is accepted; any other type throws
     * IllegalArgumentException before a proxy is made. The proxy keeps the given context and uses
     * it only to reach its application context on each call.
     */
    public <T> T create(final Context context, final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }

        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        if (method.getDeclaringClass() == Object.class) {
                            // Object methods such as toString, equals and hashCode run on the
                            // handler itself, not on the proxy, so they never touch preferences.
                            return method.invoke(this, args);
                        }

                        //获取配置文件名
                        String option = StringBuilders.newStringBuilder("preference.").append(service.getSimpleName()).toString();
                        // The default file name is "preference." plus the interface's simple name.
                        // A non-empty @FileName value replaces it, so TranslatePreference uses
                        // "preference.translate.v2".
                        boolean fileNameAnnotationPresent = service.isAnnotationPresent(FileName.class);
                        String fileName = "";
                        if (fileNameAnnotationPresent) {
                            fileName = service.getAnnotation(FileName.class).value();
                        }
                        if (!TextUtils.isEmpty(fileName)) option = fileName;


                        method.getGenericParameterTypes();
                        // Both maps are keyed by @MultSet key names. mSetParams holds the values
                        // from @MultSetParam parameters and mSetKeys holds the suffixes from
                        // @MultSetKeyExtension parameters. If a name repeats, the last argument
                        // wins.
                        HashMap<String, Object> mSetParams = new HashMap<>();
                        HashMap<String, String> mSetKeys = new HashMap<>();
                        // key collects every @KeyExtension argument in parameter order;
                        // StringBuilder turns a null argument into the text "null".
                        String key = "";
                        Object value = null;
                        //方法参数注解处理
                        Annotation[][] annotationsArr = method.getParameterAnnotations();
                        // This is the index of the first parameter with no annotation at all. Any
                        // annotation, even one not handled below, marks a parameter as annotated.
                        int hasValueIndex = -1;
                        for (int i = 0; i < annotationsArr.length; i++) {
                            Annotation[] annotations = annotationsArr[i];
                            boolean hadAnnotation = false;
                            for (Annotation annotation : annotations) {
                                if (annotation.annotationType().equals(KeyExtension.class)) {
                                    key = StringBuilders.newStringBuilder(key).append(args[i]).toString();
                                } else if (annotation.annotationType().equals(Param.class)) {
                                    // Only the first non-null @Param argument becomes the value.
                                    // Primitive arguments arrive boxed, so an int parameter shows
                                    // up here as an Integer.
                                    if (value == null) {
                                        value = args[i];
                                    }
                                } else if (annotation.annotationType().equals(MultSetKeyExtension.class)) {
                                    mSetKeys.put(((MultSetKeyExtension) annotation).value(), String.valueOf(args[i]));
                                } else if (annotation.annotationType().equals(MultSetParam.class)) {
                                    mSetParams.put(((MultSetParam) annotation).value(), args[i]);
                                }
                                hadAnnotation = true;
                            }
                            //记录第一个没有注解的参数的索引
                            if (!hadAnnotation && hasValueIndex == -1) {
                                hasValueIndex = i;
                            }
                        }

                        //未获取到value则取第一个没有注解的参数(没有则取第一个参数)作为值
                        if (value == null && args != null && args.length > 0) {
                            value = args[hasValueIndex == -1 ? 0 : hasValueIndex];
                        }

                        SharedPreferences sharedPreferences = context.getApplicationContext()
                                .getSharedPreferences(option, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        // Annotations are checked in the order @Set, then @Get, then @MultSet. A
                        // method with none of them does nothing and returns null.
                        if (method.isAnnotationPresent(Set.class)) {
                            //存数据
                            editor = sharedPreferences.edit();
                            String name = method.getAnnotation(Set.class).value();
                            // The stored key is the annotation value plus the @KeyExtension
                            // suffix, so saveTextUsedCount("ocr", 3) writes int 3 under
                            // "text_used_countocr".
                            name = StringBuilders.newStringBuilder(name).append(key).toString();
                            // A null value writes nothing and skips the commit. A value of any
                            // other type, such as Double, puts nothing but is still committed.
                            if (value != null) {
                                if (value instanceof Boolean) {
                                    editor.putBoolean(name, (Boolean) value);
                                } else if (value instanceof String) {
                                    editor.putString(name, (String) value);
                                } else if (value instanceof Integer) {
                                    editor.putInt(name, (Integer) value);
                                } else if (value instanceof Float) {
                                    editor.putFloat(name, (Float) value);
                                } else if (value instanceof Long) {
                                    editor.putLong(name, (Long) value);
                                }
                                // commit writes synchronously on the calling thread; its boolean
                                // result is dropped and the proxied method returns null.
                                editor.commit();
                            }
                        } else if (method.isAnnotationPresent(Get.class)) {
                            //获取数据
                            Get get = method.getAnnotation(Get.class);
                            String name = get.value();
                            name = StringBuilders.newStringBuilder(name).append(key).toString();
                            // Return types must match exactly. Only primitive boolean, int, float
                            // and long, and String, are read. Boxed types such as Integer, and
                            // every other type, fall through to return null. Reading a key that
                            // was stored with another type makes SharedPreferences throw
                            // ClassCastException.
                            Type returnType = method.getGenericReturnType();
                            if (returnType == boolean.class) {
                                return sharedPreferences.getBoolean(name, get.defaultBoolean());
                            } else if (returnType == String.class) {
                                return sharedPreferences.getString(name, get.defaultString());
                            } else if (returnType == int.class) {
                                return sharedPreferences.getInt(name, get.defaultInt());
                            } else if (returnType == float.class) {
                                return sharedPreferences.getFloat(name, get.defaultFloat());
                            } else if (returnType == long.class) {
                                return sharedPreferences.getLong(name, get.defaultLong());
                            }
                        } else if (method.isAnnotationPresent(MultSet.class)) {
                            //一次保存多个数据
                            editor = sharedPreferences.edit();
                            MultSet mulSet = method.getAnnotation(MultSet.class);
                            String[] perferenceKeys = mulSet.value();
                            // Each listed key is written only when a @MultSetParam of that name
                            // was passed, and its @MultSetKeyExtension argument, if any, is added
                            // to the stored key. With keys {"a","b"} and only "a" supplied, just
                            // "a" plus its suffix is written.
                            for (String perferenceKey : perferenceKeys) {
                                String keyExtension = perferenceKey;
                                if (mSetKeys.containsKey(perferenceKey))
                                    keyExtension = StringBuilders.newStringBuilder(perferenceKey).append(mSetKeys.get(perferenceKey)).toString();

                                if (mSetParams.containsKey(perferenceKey)) {
                                    value = mSetParams.get(perferenceKey);
                                    if (value instanceof Boolean) {
                                        editor.putBoolean(keyExtension, (Boolean) value);
                                    } else if (value instanceof String) {
                                        editor.putString(keyExtension, (String) value);
                                    } else if (value instanceof Integer) {
                                        editor.putInt(keyExtension, (Integer) value);
                                    } else if (value instanceof Float) {
                                        editor.putFloat(keyExtension, (Float) value);
                                    } else if (value instanceof Long) {
                                        editor.putLong(keyExtension, (Long) value);
                                    }
                                }
                            }
                            // A single commit covers every key put in the loop, so they are saved
                            // together; it runs even when nothing was put.
                            editor.commit();
                        }
                        return null;
                    }
                });
    }
}
