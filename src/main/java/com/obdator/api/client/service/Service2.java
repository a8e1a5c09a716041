/*
 * Declares no methods; ServiceImpl implements it and ServiceClient stores one.
 */
package com.obdator.api.client.service;

public interface Service2 {
}
