/*
 * Stand-in for Realm's @Ignore: a field that is not stored, so copies to and from the store leave
 * it at the value the model's constructor gives it (static and transient fields are skipped too).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
