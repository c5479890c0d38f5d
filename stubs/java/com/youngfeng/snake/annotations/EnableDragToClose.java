/*
 * Stand-in for Snake (com.youngfeng.snake), not the real library: only its annotation, which the
 * app puts on activities. The app never calls Snake.init, so the annotation has no effect here
 * either.
 */
package com.youngfeng.snake.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnableDragToClose {
}
