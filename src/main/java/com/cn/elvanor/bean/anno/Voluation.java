/*
 * Builds a fresh T through its no-argument constructor, then walks T's own declared fields. For
 * each field that is neither static nor final, it looks up an instance field with the same name on
 * the source class or its superclasses and copies the value. A value of a mismatched type is
 * turned into text when the target field is a String and skipped otherwise, and a null is never
 * written into a primitive.
 */
package com.cn.elvanor.bean.anno;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 赋值: makes a T and copies into it the fields of the source that have the same name and a
 * matching type.
 */
public class Voluation<T> {

    public T getVari(Object src, Class<T> cls) {
        T target;
        try {
            // cls needs an accessible no-argument constructor; any failure becomes an
            // IllegalArgumentException that carries the cause.
            target = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
        // A null source yields the freshly built T, with every field at its default.
        if (src == null) {
            return target;
        }
        // Only fields declared on cls itself are filled; fields T inherits keep their defaults.
        for (Field field : cls.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            Field from = findField(src.getClass(), field.getName());
            if (from == null) {
                continue;
            }
            try {
                from.setAccessible(true);
                Object value = from.get(src);
                // box lets an int target accept the Integer that reflection returns. For example,
                // a source long 5 becomes "5" in a String target but is skipped for an int target.
                if (value != null && !box(field.getType()).isInstance(value)) {
                    if (field.getType() == String.class) {
                        value = String.valueOf(value);
                    } else {
                        continue;
                    }
                }
                // Setting null on a primitive field would throw, so the target keeps its default
                // value.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                field.set(target, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    private static Field findField(Class<?> c, String name) {
        while (c != null && c != Object.class) {
            try {
                Field f = c.getDeclaredField(name);
                // The first class up the chain that declares the name decides: a static field
                // there ends the search with null instead of looking further up.
                if (!Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
                return null;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // char is the only field type left after the seven checks above.
        return Character.class;
    }
}
