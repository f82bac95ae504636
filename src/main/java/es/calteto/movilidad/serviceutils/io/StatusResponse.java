package es.calteto.movilidad.serviceutils.io;

/**
 * Respuesta de una petición: el estado http, el bean obtenido y el valor en bruto (texto o stream).
 */
public class StatusResponse<T> {

	private static final int NOT_MODIFIED = 304;

	private int httpStatus;
	private T bean;
	private Object value;

	public int getHttpStatus() {
		return httpStatus;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public T getBean() {
		return bean;
	}

	public void setBean(T bean) {
		this.bean = bean;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * False when the server answered 304 Not Modified, so the data is the cached copy.
	 */
	public boolean isNew() {
		return httpStatus != NOT_MODIFIED;
	}
}
