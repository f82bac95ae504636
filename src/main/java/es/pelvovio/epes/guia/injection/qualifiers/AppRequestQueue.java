/*
 * Qualifier annotation with SOURCE retention, so compilation drops it from class files.
 */
package es.pelvovio.epes.guia.injection.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.SOURCE)
public @interface AppRequestQueue {
}
