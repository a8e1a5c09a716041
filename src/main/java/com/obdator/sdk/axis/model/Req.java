package com.obdator.sdk.axis.model;

import com.google.gson.annotations.SerializedName;

/**
 * A request of the req service for evidence about a file (named by its SHA-1).
 */
public class Req {
    private String req;
    private String reqId;
    private String sha1;
    private Integer part;
    private Long start;
    private Long end;
    private ReqType typeId;
    private Boolean isFulfilled;

    public String getReq() { return req; }
    public String getReqId() { return reqId; }
    public String getSha1() { return sha1; }
    public Integer getPart() { return part; }
    public Long getStart() { return start; }
    public Long getEnd() { return end; }
    public ReqType getTypeId() { return typeId; }
    public void setTypeId(ReqType typeId) { this.typeId = typeId; }
    public Boolean getIsFulfilled() { return isFulfilled; }

    /**
     * 1 = apkmetadata, 2 = a byte range of a zip entry.
     */
    public enum ReqType {
        @SerializedName("0") NUMBER_0(0),
        @SerializedName("1") NUMBER_1(1),
        @SerializedName("2") NUMBER_2(2);

        private final int value;

        ReqType(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
