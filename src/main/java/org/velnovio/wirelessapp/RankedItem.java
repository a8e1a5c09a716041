/*
 * Orders and compares response messages by their integer rank alone; the label, code and detail
 * passed to the superclass play no part.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;
import java.util.Objects;

public class RankedItem extends ResponseMessage implements Serializable,Comparable {

    public Integer rank;

    public RankedItem(int rank, String label,int code, String detail) {

        super(label,code,detail);
        this.rank = rank;

    }

    @Override
    public int compareTo(Object obj) {
        try {
            return compareRank((RankedItem) obj);
        }catch(WirelessConfigException14 x) {

            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {

        try {

            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            RankedItem other = (RankedItem) obj;

            // Two items with equal rank are equal even when their messages differ, which keeps
            // equals consistent with hashCode and compareRank.
            return rank.equals(other.rank);

        }catch(WirelessConfigException14 x) {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return Objects.hash(rank);
    }

    public int compareRank(RankedItem item){

        try {
            // Delegates to Integer.compareTo, so lower ranks sort first; for ranks 2 and 5 the
            // result is negative.
            return rank.compareTo(item.rank);
        }catch(WirelessConfigException14 x) {
            return 0;
        }
    }

}
