/*
 * Gson model for a device registration, where only @Expose fields are mapped. It holds a numeric
 * id, the regId and a long date, and system defaults to "ANDROID" unless set.
 */
package es.calteto.movilidad.serviceutils.model;

import com.google.gson.annotations.Expose;

public class Recipient {
    @Expose private Integer id;
    @Expose private String system = "ANDROID";
    @Expose private String regId;
    @Expose private long date;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSystem(){
        return system;
    }
}
