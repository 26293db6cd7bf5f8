/*
 * Accesses object fields by name through reflection, searching from the object's own class up to,
 * but not including, Object. getPropertiesAry lists the names. getProperty and setProperty resolve
 * one name with the same upward search and read or write the field directly, bypassing any getter
 * or setter.
 */
package com.md.mddutytool.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 按属性名（即字段名，含父类字段）读写 bean 的属性。
 */
public class BeanHelper {

    private static final BeanHelper instance = new BeanHelper();

    public static BeanHelper getInstance() {
        return instance;
    }

    /**
     * 返回 bean 的全部实例属性名（不含 static 字段）。
     */
    public String[] getPropertiesAry(Object bean) {
        List<String> names = new ArrayList<>();
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped along with statics.
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    names.add(f.getName());
                }
            }
        }
        return names.toArray(new String[0]);
    }

    public static Object getProperty(Object bean, String name) {
        try {
            return field(bean, name).get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setProperty(Object bean, String name, Object value) {
        try {
            field(bean, name).set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object bean, String name) {
        // The subclass is searched first, so a field that hides a same-named parent field wins.
        // Private fields are reached through setAccessible.
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // An absent or misspelled name fails here instead of returning null.
        throw new IllegalArgumentException("No property " + name + " in " + bean.getClass().getName());
    }
}
