package com.obdator.sdk.axis.model;

/**
 * Body of POST /Req: the evidence asked for by a {@link Req}.
 */
public class ReqData {
    private String sha1;
    private String req;
    private String reqId;
    private Integer part;
    private String fileData;

    public String getSha1() { return sha1; }
    public void setSha1(String sha1) { this.sha1 = sha1; }
    public String getReq() { return req; }
    public void setReq(String req) { this.req = req; }
    public String getReqId() { return reqId; }
    public void setReqId(String reqId) { this.reqId = reqId; }
    public Integer getPart() { return part; }
    public void setPart(Integer part) { this.part = part; }
    public String getFileData() { return fileData; }
    public void setFileData(String fileData) { this.fileData = fileData; }
}
