/*
 * Searches the declared fields of clazz, then of each superclass in turn when withSuperClass is
 * true, returning the first exact name match, so a subclass field hides a same-named parent field.
 */
package cn.net.mibevo.framework.common.util;

import java.lang.reflect.Field;

/**
 * 反射工具
 */
public class ReflectUtil {

    /**
     * 查找类中声明的名为 name 的字段，withSuperClass 为 true 时也查找父类；没有时为 null
     */
    public static Field getAllDeclaredFields(Class<?> clazz, String name, boolean withSuperClass) {
        for (Class<?> c = clazz; c != null; c = withSuperClass ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) return field;
            }
        }
        return null;
    }
}
