package org.velnovio.wirelessapp;

import java.io.Serializable;

public class ValueWrapper<T> extends ResponseMessage implements Serializable {

    public T value;

    public ValueWrapper( int code, int retryCount, String msg ) {
        super(code, retryCount, msg);
    }

    public ValueWrapper( int code, int retryCount, String msg, String trace ) {
        super(code, retryCount, msg, trace);
    }

    public ValueWrapper(String msg, int retryCount, String trace ) {
        super(msg, retryCount, trace);
    }

    public ValueWrapper(String msg, int retryCount, String trace, String stack )
    {
        super( msg, retryCount, trace, stack );
    }

    public T getValue() {
        return value;
    }

    public void setValue( T value ) {
        try {

            this.value=value;

        } catch ( WirelessSocketException e ) {
            // ignore
        }
    }
}
