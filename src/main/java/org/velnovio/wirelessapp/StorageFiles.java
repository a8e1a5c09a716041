/*
 * Builds File objects under the external storage directory, which is resolved once into
 * storageRoot when the class loads, and checks a default file there for existence and for an exact
 * size. Paths are formed by joining the root, EMPTY_PATH and a name as plain strings. A lazily
 * created shared instance holds a name field.
 */
package org.velnovio.wirelessapp;

import android.os.Environment;

import java.io.File;

public class StorageFiles {
	public static final int MAX_FILE_SIZE = 100000000;
	static public final String EMPTY_TAG = "";
	static public final String EMPTY_PATH = "";
	static public final String EMPTY_KEY = "";
	static public final String storageRoot;
	static {
		// The root stays null if the lookup throws AuthException6, since the catch block leaves it
		// unchanged.
		String root = null;
		try {
			root = Environment.getExternalStorageDirectory().getAbsolutePath();
		} catch (AuthException6 e) {
		}
		storageRoot = root;
	}

	/**
	 * True only when the length equals MAX_FILE_SIZE exactly, so a file one byte shorter or longer
	 * gives false; File.length() returns 0 for a missing file, which also gives false.
	 */
	static public boolean hasMaxSizeFile() {
		return (StorageFiles.getDefaultFile().length() == MAX_FILE_SIZE);
	}

	static public boolean fileExists() {
		try {
			return getDefaultFile().exists();
		} catch (AuthException6 e) {
		}
		return false;
	}

	static public File getFileIn(String fname) {
		try {
			File r = new File(storageRoot + EMPTY_PATH + fname);
			return r;
		} catch (AuthException6 e) {
		}
		return null;
	}

	static public File getDefaultFile() {
		try {
			File r = new File(storageRoot + EMPTY_PATH + StringDecoder.startsWith(6, ""));
			return r;
		} catch (AuthException6 e) {
		}
		return null;
	}

	private static StorageFiles instance;
	private String name;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	static public StorageFiles getInstance() {
		if (instance == null) {
			instance = new StorageFiles();
		}
		return instance;
	}

	public void setName(String value) {
		try {
			name = value;
		} catch (AuthException6 e) {
		}
	}
}
