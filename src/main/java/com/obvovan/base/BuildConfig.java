package com.obvovan.base;

/**
 * Build switches of the base module.
 */
public final class BuildConfig {
    /** Whether debug-only log output (e.g. the about page's log switch) is offered. */
    public static final boolean logEnable = false;
}
