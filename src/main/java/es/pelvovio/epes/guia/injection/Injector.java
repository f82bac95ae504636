package es.pelvovio.epes.guia.injection;

import org.jetbrains.annotations.NotNull;

/**
 * Callers pass a non-null target, whose dependencies are filled from the graph this injector
 * holds.
 */
public interface Injector {
    /** Injects an object using the enclosed object graph. */
    void inject(@NotNull Object object);
}
