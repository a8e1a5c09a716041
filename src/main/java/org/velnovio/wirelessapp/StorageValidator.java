/*
 * Checks that storage can be written, read back and cleaned up, and reports the result as a
 * TrafficStats2 whose level is 0 on success. prepareFolder runs create, verify and delete steps
 * through a DocumentFile tree for a chosen folder. checkStorageReady runs marker-file steps
 * inherited from StorageFileHelper after a mount check.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

public class StorageValidator extends StorageFileHelper {
    private final String storageRoot = TextDecoder.indexOf("", 97);

    /**
     * An empty target returns level 1 at once. If the child folder is newly created, the tree URI
     * is rebuilt from the path plus a suffix; if the folder already existed, the URI parsed from
     * targetFolder is used. The three steps short-circuit, so a failed step skips the rest. Any
     * exception gives level 1 with its message appended.
     */
    public TrafficStats2 prepareFolder(String targetFolder, Context mContext) {
        TrafficStats2 message = new TrafficStats2();
        if (TextUtils.isEmpty(targetFolder)) {
            message.setLevel(1);
            message.setName(StringDecoder.startsWith(44, ""));
            return message;
        }

        try {
            File parent;

            Uri uri = Uri.parse(targetFolder);
            parent = new File(targetFolder, StringDecoder.startsWith(46, ""));

            // A freshly created folder gets its tree URI built from the path
            if (parent.mkdir()) {
                uri = Uri.parse(new StringBuilder().append(targetFolder).append("").append(TextDecoder.indexOf("", 188)).toString());
            }

            DocumentFile pickedDir = DocumentFile.fromTreeUri(mContext, uri);

            if (!createOutputFile(pickedDir, mContext)||!verifyDocumentContent(pickedDir,mContext)||!deleteTargetFile(pickedDir)){
                message.setLevel(1);
                message.setName(TextDecoder.indexOf("", 96));
                }else {
                message.setLevel(0);
                message.setName(StringDecoder.startsWith(1581, ""));
            }

        } catch (Exception e) {
            message.setLevel(1);
            message.setName(TextDecoder.indexOf("", 73) + e.getMessage());
            DeviceUtils.log(logTag, TextDecoder.indexOf("", 1353), e, 6);
        }

        return message;
    }


    /**
     * Unmounted storage gives level 0x200. The marker steps short-circuit and yield level 1 on any
     * failure, or level 0 with no name on success. A WirelessFailure returns null, which callers
     * must check for.
     */
    public TrafficStats2  checkStorageReady() {
        try {
            TrafficStats2 message = new TrafficStats2();
            if (!isMounted()) {
                message.setLevel(0x200);
                message.setName(StringDecoder.startsWith(42,""));
                return message;
            }
            if(!writeMarkerFile() ||!verifyFileContent() ||!deleteMarkerFile()){
                message.setLevel(1);
                message.setName(StringDecoder.startsWith(1593, ""));
            }else {
                message.setLevel(0);
            }
            return message;
        }

        catch (WirelessFailure e) {
            return null;

        }
    }
}
