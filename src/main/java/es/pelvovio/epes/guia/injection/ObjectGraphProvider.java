package es.pelvovio.epes.guia.injection;

import dagger.ObjectGraph;

/**
 * Gives components access to the shared ObjectGraph without passing it around.
 */
public interface ObjectGraphProvider
{
    /** A callback to get the instance of the ObjectGraph. **/
    ObjectGraph getObjectGraph();
}
