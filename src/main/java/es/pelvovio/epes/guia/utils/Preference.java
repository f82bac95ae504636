package es.pelvovio.epes.guia.utils;

/**
 * Interfaz para un valor de preferencia
 *
 * @param <T> Tipo de dato de la preferencia
 */
public interface Preference<T> {
    
    /**
     * Establece el nuevo valor de la preferencia
     *
     * @param value Nuevo valor
     */
    public void set(T value);
    
    /**
     * Comprueba si la preferencia tiene asociado algún valor
     *
     * @return {@code true} si contiene un valor, {@code false} si no
     */
    public boolean isSet();
    
    /**
     * Obtiene el valor asignado para la preferencia
     *
     * @return Valor de la preferencia
     */
    public T get();

    /**
     * Retorna el valor por defecto de la preferencia
     *
     * @return Valor por defecto de la preferencia
     */
    public T getDefaultValue();
}
