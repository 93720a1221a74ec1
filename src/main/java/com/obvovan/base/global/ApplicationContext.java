package com.obvovan.base.global;

import android.app.Application;

import com.obvovan.base.billing.BillingClientLifecycle;

/**
 * The application and its billing client, set once by the Application when it starts. Static, so
 * callers reach them as ApplicationContext.context or ApplicationContext.getContext().
 */
public class ApplicationContext {
    public static Application context;
    public static BillingClientLifecycle billingClientLifecycle;

    public static Application getContext() {
        return context;
    }
}
