package com.fernandocejas.frodo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for frodo's annotation (frodo is not served here). Frodo's build plug-in logs the
 * annotated observables; without it the annotation only marks them.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RxLogObservable {
}
