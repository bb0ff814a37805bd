// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.base.toolkit;

import android.app.Application;

import java.lang.reflect.Method;

/** The running Application, as the SDK's parts reach it. */
public final class GlobalApplicationContext {
    private GlobalApplicationContext() {
    }

    public static Application application() {
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) current.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
