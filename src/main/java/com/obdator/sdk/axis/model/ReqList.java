package com.obdator.sdk.axis.model;

import java.util.ArrayList;

/**
 * Reply of the req service.
 */
public class ReqList extends ArrayList<Req> {
}
