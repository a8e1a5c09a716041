/*
 * Holds a page's title, body and url as a serializable record, built empty or from all three
 * values at once.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class PageRecord implements Serializable {

    public PageRecord() {
    }

    public PageRecord(String title, String body, String url) {
        this.title = title;
        this.body = body;
        this.url = url;
    }

    /**
     * These fields are public, so code can read or set them directly; the getters and setters only
     * read or assign the same field.
     */
    public String title;
    public String body;
    public String url;

    public void setBody(String body) {
        try{
            this.body = body;
        }catch(DecodeFailure d){

        }
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        try{
            this.title = title;
        }catch(DecodeFailure d){

        }
    }

    public void setUrl(String url) {
        try{
            this.url = url;
        }catch(DecodeFailure d){

        }
    }

    public String getUrl() {
        return url;
    }

}
