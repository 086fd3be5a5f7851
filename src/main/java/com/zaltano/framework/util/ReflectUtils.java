/*
 * Each method looks a member up by name, calls setAccessible(true) and uses it, catching Throwable
 * so any failure becomes an AspLog.w warning and a null or false result. The methods differ in
 * where they search. invoke and hasMethod use getMethod on the target's runtime class, which finds
 * public methods, inherited ones included. invokeStatic, invokeDeclared and getDeclaredFieldValue
 * use getDeclared* on a class named by string, which finds any access level but only members that
 * class itself declares. getFieldValue does the same on the runtime class.
 */
package com.zaltano.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for platform members that are not public API. Each call answers null (or
 * false) when the class, member or target is missing or the call throws, so callers test the
 * result instead of catching.
 */
public class ReflectUtils {
    private static final String TAG = "ReflectUtils";

    /**
     * Calls a static method of the named class; types and args may be null for none.
     */
    public static Object invokeStatic(String className, String methodName, Class[] types, Object[] args) {
        try {
            // Only methods declared by that exact class are found, not inherited ones. A void
            // method or a null return value gives the same null as a failure.
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            AspLog.w(TAG, "invokeStatic " + className + "." + methodName + " failed: " + e);
            return null;
        }
    }

    /**
     * Calls a public method of the target's class.
     */
    public static Object invoke(Object target, String methodName, Class[] types, Object[] args) {
        if (target == null) return null;
        try {
            // types must match the declared parameter classes exactly. A method taking int needs
            // int.class, not Integer.class, even though args hold boxed values.
            Method method = target.getClass().getMethod(methodName, types);
            // Still needed when the method is public but its class is not, such as a public method
            // of a private nested class.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            AspLog.w(TAG, "invoke " + methodName + " failed: " + e);
            return null;
        }
    }

    /**
     * Calls a method declared by the named class (one of the target's classes), private ones too.
     */
    public static Object invokeDeclared(Object target, String className, String methodName, Class[] types, Object[] args) {
        if (target == null) return null;
        try {
            // The named class must be the target's class or one of its superclasses. Otherwise
            // invoke throws IllegalArgumentException, and that ends as null too.
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            AspLog.w(TAG, "invokeDeclared " + className + "." + methodName + " failed: " + e);
            return null;
        }
    }

    public static boolean hasMethod(Object target, String methodName, Class[] types) {
        if (target == null) return false;
        try {
            // getMethod sees only public methods, so a private method reports false even though
            // invokeDeclared could call it.
            target.getClass().getMethod(methodName, types);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Value of a field of the target's own class, private ones too.
     */
    public static Object getFieldValue(Object target, String fieldName) {
        if (target == null) return null;
        try {
            // getDeclaredField searches only the runtime class itself. A field declared in a
            // superclass is not found here and needs getDeclaredFieldValue with that superclass's
            // name.
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // Primitive fields come back boxed. A field holding null cannot be told apart from a
            // failed lookup.
            return field.get(target);
        } catch (Throwable e) {
            AspLog.w(TAG, "getFieldValue " + fieldName + " failed: " + e);
            return null;
        }
    }

    /**
     * Value of a field declared by the named class (one of the target's classes).
     */
    public static Object getDeclaredFieldValue(Object target, String className, String fieldName) {
        if (target == null) return null;
        try {
            // Resolved on the named class, so this reaches fields that getFieldValue misses
            // because a superclass declares them.
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable e) {
            AspLog.w(TAG, "getDeclaredFieldValue " + className + "." + fieldName + " failed: " + e);
            return null;
        }
    }
}
