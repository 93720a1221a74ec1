// Stand-in for ARouter's @Route: the real one feeds an annotation processor that this build does not run; this one is kept at run time so ARouter.init can read it from the classes themselves.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an Activity or Fragment as the destination of a route path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {

    /** The route path, such as "/user/about". */
    String path();

    /** The route group; empty means the first segment of the path. */
    String group() default "";
}
