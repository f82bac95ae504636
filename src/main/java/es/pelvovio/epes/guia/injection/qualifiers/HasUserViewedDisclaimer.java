/*
 * Runtime-retained qualifier that keys the BooleanPreference injected into MainActivity.
 */
package es.pelvovio.epes.guia.injection.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HasUserViewedDisclaimer {
}
