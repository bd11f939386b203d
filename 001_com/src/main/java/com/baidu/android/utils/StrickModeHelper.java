/*
 * Turns on Android StrictMode for the whole app without linking against its classes directly.
 * check loads the StrictMode classes by name through the application's class loader, drives their
 * builders through invokeMethod, and installs the built policies. The thread policy flags disk
 * reads, disk writes, network access and custom slow calls; the VM policy flags leaked SQLite
 * objects and leaked registrations. Both policies log a violation and then kill the process.
 * Reflection failures are printed and skipped rather than thrown.
 */
package com.baidu.android.utils;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StrickModeHelper {

    /**
     *
     * @MethodTitle: invokeMethod
     * @MethodDescription: 利用反射技术，在运行时动态的调用方法。
     *                     invokeMethod方法中，通过getMethod得到了要访问的方法，
     *                     invoke处理最后的调用。
     * @return Object
     *
     */
    private static Object invokeMethod(Class<?> c, Object object, String methodName, Object... args) {
        try {
            // Parameter types come from each argument's runtime class, so the target must declare
            // exactly those classes; a method taking a primitive or a supertype of the argument is
            // not found.
            List<Class<?>> temps = new ArrayList<Class<?>>();
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    temps.add(args[i].getClass());
                }
            }
            // With no arguments, null is passed, which getMethod treats as an empty parameter
            // list, so the public no-arg method is chosen; static targets are called with a null
            // object.
            Method method = c.getMethod(methodName, temps.size() > 0 ? temps.toArray(new Class[0]) : null);
            if (method != null) {
                return method.invoke(object, args);
            }
            return null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any reflection failure ends here, so callers get null, the same as for a void method.
        return null;
    }

    /**
     *
     * @MethodTitle: check
     * @MethodDescription: 设置严模式，监视来自磁盘和网络的不当操作
     * @return void
     *
     */
    public static void check(Application context) {
        try {
            ClassLoader loader = context.getClassLoader();
            Class<?> strickModeClass = loader.loadClass("android.os.StrictMode");
            // StrictMode.ThreadPolicy
            // Builder.detectDiskReads().detectDiskWrites().detectNetwork().detectCustomSlowCalls().penaltyLog().penaltyDeath().build()
            Class<?> threadPolicyBuilderClass = loader.loadClass("android.os.StrictMode$ThreadPolicy$Builder");
            // Each detect and penalty call changes this one builder, so their return values can be
            // ignored and build sees all of them.
            Object threadPolicyBuilder = threadPolicyBuilderClass.newInstance();
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "detectDiskReads");
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "detectDiskWrites");
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "detectNetwork");
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "detectCustomSlowCalls");
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "penaltyLog");
            invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "penaltyDeath");

            // build returns the policy object that setThreadPolicy takes; its runtime class
            // matches that parameter exactly, which invokeMethod needs to find the method.
            Object threadPolicy = invokeMethod(threadPolicyBuilderClass, threadPolicyBuilder, "build");
            invokeMethod(strickModeClass, null, "setThreadPolicy", threadPolicy);

            // StrictMode.VmPolicy
            // Builder.detectLeakedSqlLiteObjects().detectLeakedRegistrationObjects().penaltyLog().penaltyDeath().build()
            Class<?> vmPolicyBuilderClass = loader.loadClass("android.os.StrictMode$VmPolicy$Builder");
            Object vmPolicyBuilder = vmPolicyBuilderClass.newInstance();
            invokeMethod(vmPolicyBuilderClass, vmPolicyBuilder, "detectLeakedSqlLiteObjects");
            invokeMethod(vmPolicyBuilderClass, vmPolicyBuilder, "detectLeakedRegistrationObjects");
            invokeMethod(vmPolicyBuilderClass, vmPolicyBuilder, "penaltyLog");
            invokeMethod(vmPolicyBuilderClass, vmPolicyBuilder, "penaltyDeath");

            Object vm_policy = invokeMethod(vmPolicyBuilderClass, vmPolicyBuilder, "build");
            invokeMethod(strickModeClass, null, "setVmPolicy", vm_policy);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
