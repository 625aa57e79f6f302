package com.elrorel.kik.analytics.annotations;

import com.elrorel.kik.analytics.properties.Property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the properties every event of a builder interface carries; each is required.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Properties {
    Class<? extends Property>[] value();
}
