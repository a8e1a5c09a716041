/*
 * Serializable holder for a scan result: a list of network entries plus a name, a description and
 * a code, each written and read through plain accessors. The setter stores the caller's list
 * itself, so later changes to that list show through getItems.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.List;

public class ScanReport implements Serializable {
    /**
     * A fixed version id keeps saved forms readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    private List<WifiNetwork4> items;
    private String name;
    private String description;

    private String code;

    public void setItems(List<WifiNetwork4> items) {
        try {
            this.items = items;
        }catch (ParseException5 e) {
        }
    }
    public List<WifiNetwork4> getItems() {
        return items;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        }catch (ParseException5 e) {

        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        }catch (ParseException5 e) {

        }
    }

    public String getName() {return name;}
    public String getDescription() {
        return description;
    }
    public String getCode() {
        return code;
    }

    /**
     * The value passed as sessionId is stored as the code.
     */
    public void setCode(String sessionId) {
        try {
            this.code = sessionId;
        }catch (ParseException5 e) {

        }
    }
}
