/*
 * Integer priorities for the job queue's Params; the private constructor prevents instances.
 */
package es.calteto.movilidad.serviceutils.job;

public class JobPriority {

    private JobPriority(){}

    public static final int HIGH=1000;
    public static final int MEDIUM=500;
    public static final int LOW=0;
}
