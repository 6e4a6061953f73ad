/*
 * Base for per-field JSON deserializers: subclasses implement deserialize to read a value from the
 * parser, and setValue stores a value into the target object through fieldInfo, using its method
 * when present and its reflective field otherwise. When fieldInfo.merge is set, setValue fetches
 * the member already on the object and updates it in place (atomic set, map putAll, collection
 * clear and addAll) instead of replacing the reference. Any failure while storing is rethrown as a
 * JSONException that names the field and keeps the cause.
 */
package app.json;

import text.StringBuilders;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import core.JsonParser;

import util.FieldInfo;

public abstract class FieldDeserializer {

    public final Class<?> fieldClass;
    public final FieldInfo fieldInfo;

    public FieldDeserializer(Class<?> fieldClass, FieldInfo fieldInfo) {
        this.fieldClass = fieldClass;
        this.fieldInfo = fieldInfo;
    }

    /**
     * Implemented per field kind; the base class supplies only the storing step through setValue.
     */
    public abstract void deserialize(JsonParser parser, Object object, Type type, Map<String, Object> fieldValues);

    public void setValue(Object object, Object value) {
        // A null cannot go into a primitive field, so it is dropped and the field keeps its
        // current value rather than failing.
        if (value == null) {
            Class<?> fieldType = fieldInfo.fieldType;
            if (fieldType.isPrimitive()) {
                return;
            }
        }
        // Trimming applies only to non-null values on String fields whose format is exactly
        // "trim"; for example " ab " is stored as "ab".
        if (value != null
                && fieldInfo.fieldType == String.class
                && fieldInfo.format != null
                && fieldInfo.format.equals("trim")
        ) {
            value = ((String) value).trim();
        }
        try {
            // A non-null method takes precedence over the field; in merge mode it is invoked with
            // no arguments as a getter and the returned object is updated, otherwise it is invoked
            // with value as a setter.
            if (fieldInfo.method != null) {
                if (fieldInfo.merge) {
                    Class<?> memberType = fieldInfo.fieldType;
                    // Atomics copy the new value's content into the existing instance, so other
                    // holders of that instance see the change; a null existing instance leaves the
                    // member untouched.
                    if(memberType == AtomicInteger.class) {
                        AtomicInteger atomicInt = (AtomicInteger)fieldInfo.method.invoke(object);
                        if(atomicInt != null) {
                            atomicInt.set(((AtomicInteger)value).get());
                        }
                    } else if(memberType == AtomicLong.class) {
                        AtomicLong atomicLong = (AtomicLong)fieldInfo.method.invoke(object);
                        if(atomicLong != null) {
                            atomicLong.set(((AtomicLong)value).get());
                        }
                    } else if(memberType == AtomicBoolean.class) {
                        AtomicBoolean atomicBoolean = (AtomicBoolean)fieldInfo.method.invoke(object);
                        if(atomicBoolean != null) {
                            atomicBoolean.set(((AtomicBoolean)value).get());
                        }
                    } else if (Map.class.isAssignableFrom(fieldInfo.method.getReturnType())) {
                        Map map = ((Map) fieldInfo.method.invoke(object));
                        if (map != null) {
                            // Empty and unmodifiable maps reject putAll, so they are skipped
                            // silently; otherwise entries merge, so existing {a=1, b=2} with value
                            // {b=3} becomes {a=1, b=3}.
                            if(map == Collections.emptyMap() || map.getClass().getName().startsWith("java.util.Collections$Unmodifiable")) {
                                return;
                            }
                            map.putAll((Map) value);
                        }
                    } else {
                        // Any other member type is handled as a Collection whose contents are
                        // replaced, not merged: existing [1, 2] with value [3] becomes [3]; a null
                        // value leaves it unchanged.
                        Collection list = (Collection) fieldInfo.method.invoke(object);
                        if (list != null && value != null) {
                            if(list == Collections.emptySet() || list == Collections.emptyList() || list.getClass().getName().startsWith("java.util.Collections$Unmodifiable")) {
                                return;
                            }
                            list.clear();
                            list.addAll((Collection) value);
                        }
                    }
                } else {
                    fieldInfo.method.invoke(object, value);
                }
            } else {
                // Without a method the value goes through the reflective Field, following the same
                // merge rules as the method path.
                Field field = fieldInfo.field;
                if (fieldInfo.merge) {
                    Class<?> memberType = fieldInfo.fieldType;

                    if(memberType == AtomicInteger.class) {
                        AtomicInteger atomicInt = (AtomicInteger)fieldInfo.field.get(object);
                        if(atomicInt != null) {
                            atomicInt.set(((AtomicInteger)value).get());
                        }
                    } else if(memberType == AtomicLong.class) {
                        AtomicLong atomicLong = (AtomicLong)fieldInfo.field.get(object);
                        if(atomicLong != null) {
                            atomicLong.set(((AtomicLong)value).get());
                        }
                    } else if(memberType == AtomicBoolean.class) {
                        AtomicBoolean atomicBoolean = (AtomicBoolean)fieldInfo.field.get(object);
                        if(atomicBoolean != null) {
                            atomicBoolean.set(((AtomicBoolean)value).get());
                        }
                    } else if (Map.class.isAssignableFrom(memberType)) {
                        Map map = ((Map) fieldInfo.field.get(object));
                        if (map != null) {
                            if(map == Collections.emptyMap() || map.getClass().getName().startsWith("java.util.Collections$Unmodifiable")) {
                                return;
                            }
                            map.putAll((Map) value);
                        }
                    } else {
                        Collection list = (Collection) fieldInfo.field.get(object);
                        if (list != null && value != null) {
                            if(list == Collections.emptySet() || list == Collections.emptyList() || list.getClass().getName().startsWith("java.util.Collections$Unmodifiable")) {
                                return;
                            }
                            list.clear();
                            list.addAll((Collection) value);
                        }
                    }
                } else {
                    // With neither a method nor a field there is nowhere to store the value, so it
                    // is ignored.
                    if (field != null) {
                        field.set(object, value);
                    }
                }
            }
        } catch (Exception e) {
            // Cast and reflection errors alike end up here; the message is built from fieldClass
            // via ClassAppender, then "#" and the field name.
            StringBuilder buf = StringBuilders.newStringBuilder("set property error, ");
            ClassAppender.append(fieldClass, buf, "#");
            buf.append(fieldInfo.name);
            throw new JSONException(buf.toString(), e);
        }
    }

    /**
     * The base deserializer reports no feature flags.
     */
    public int getFeatures() {
        return 0;
    }

    /**
     * Strings take the same path, so the null and trim rules still apply.
     */
    public void setStringValue(Object object, String value) {
        setValue(object, value);
    }
}
