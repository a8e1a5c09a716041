package com.obdator.sdk.axis.model;

import java.util.ArrayList;

/**
 * Reply of POST /Determine.
 */
public class DeterminationList extends ArrayList<Determination> {
}
