// Stand-in for firebase-ml-vision (not served by any registry): only the members the app calls.
// The labeler it hands out labels a frame by plain pixel work (see FirebaseVisionImageLabeler).
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;

public class FirebaseVision {

    private static final FirebaseVision INSTANCE = new FirebaseVision();

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionImageLabeler getCloudImageLabeler() {
        return new FirebaseVisionImageLabeler();
    }
}
