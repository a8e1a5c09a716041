/*
 * Holds one mutable label string; the setter stores any value, null included, as given.
 */
package org.velnovio.wirelessapp;

public class LabelHolder
{
    private String label;

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String v)
    {

       try
       {
           label=v;

       }
       catch(ParseException2 e)
       {
       }
    }
}
