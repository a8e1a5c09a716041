package org.velnovio.wirelessapp;

public class LabelProvider extends ValueFormatter2<ErrorMessages> {


    public LabelProvider( ErrorMessages messages ) {
        super( messages );
    }

    public String getLabel() {
        try {
            return source.getString(0);
        } catch ( ConnectionException13 e ) {
            return null;
        }
    }
}
