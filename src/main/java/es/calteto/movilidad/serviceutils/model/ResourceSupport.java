/*
 * Holds a list of Link entries and answers getHref(rel) from a rel-to-href map built lazily from
 * them.
 */
package es.calteto.movilidad.serviceutils.model;

import com.google.gson.annotations.Expose;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceSupport {

    @Expose
    private List<Link> links;

    /**
     * Excluded from Gson both ways, so after deserialization it stays null until getHref builds
     * it.
     */
    @Expose(serialize = false, deserialize = false)
    private Map<String,String> map;

    public void setLinks(List<Link> links) {
        this.links=links;
        this.map=null;
        initMap();
    }

    public Collection<Link> getLinks() {
        return this.links;
    }

    public String getHref(String rel){

        initMap();
        return map.get(rel);
    }

    private void initMap() {
        if (map==null) {
            map = new HashMap<String,String>();
            if (links!=null)
            for (Link l : links){
                // A repeated rel keeps the href of the later link. With no links, getHref returns
                // null.
                map.put(l.getRel(),l.getHref());}
        }
    }


}
