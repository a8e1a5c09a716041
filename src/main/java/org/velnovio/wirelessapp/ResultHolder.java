package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.List;

public class ResultHolder implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private List<String> items;

    public List<String> getItems() {
		return items;
	}

	public String getName() {
        return name;
    }

    public void setItems(List<String> items) {
        try {
			this.items = items;
		} catch (PacketException e) {
			
		}
    }

    public void setName(String name) {
        try {
			this.name = name;
		} catch (PacketException e) {
			
		}
    }

	
}
