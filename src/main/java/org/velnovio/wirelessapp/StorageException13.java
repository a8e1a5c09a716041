/*
 * Unchecked exception with no members beyond what RuntimeException supplies.
 */
package org.velnovio.wirelessapp;

public class StorageException13 extends RuntimeException {

}
