package es.calteto.movilidad.common.processors.notifications;

/**
 * Processors are looked up by getType() after the key is upper-cased, so types should be upper
 * case.
 */
public interface NotificationProcessor<T> {

	/**
	 * Procesa una notificación realizando las acciones necesarias. Si es una actualización con datos, actualizara los servicios o vistas
	 * correspondientes, o reeneviara la notificación para otos receptores, si es una acción las ejecutará, como por ejemplo abrir un recurso
	 * remoto
	 * */
	public boolean makeAction(T serializable);

	/**
	 * Crea y muestra la notificación al usuario.Iniciará actividades correspondientes y datos
	 * */
	public void createNotification(T serializable);

	/**
	 * Retorna el tipo de notificación que es capaz de procesar
	 * */
	public String getType();

}
