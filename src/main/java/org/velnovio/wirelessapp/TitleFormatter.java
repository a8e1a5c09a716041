/*
 * Extends ValueFormatter2 so key 8192 formats the source's int array for that key using
 * formatAddressSegments with 2; every other key goes to the parent.
 */
package org.velnovio.wirelessapp;

public class TitleFormatter extends ValueFormatter2<ErrorMessages2>
{


    public TitleFormatter(ErrorMessages2 table)
    {
        super(table);
    }



    public String formatTitle()
    {
        return formatAddressSegments(source.getIntArray(8192), 2);
    }

    @Override
    public String formatValue(int key)
    {

        switch(key)
        {
            case 8192:
                return formatTitle();
            default:
                return super.formatValue(key);
        }



    }




}
