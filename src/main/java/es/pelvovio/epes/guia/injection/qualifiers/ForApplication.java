/*
 * Qualifier telling same-typed bindings apart, readable by reflection at runtime.
 */
package es.pelvovio.epes.guia.injection.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
