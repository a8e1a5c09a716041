package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * {@link org.velnovio.wirelessapp.WirelessRequest} represents wireless request
 */
public class WirelessRequest extends ServiceStatus {
    public HashMap<String, String> headers;
}
