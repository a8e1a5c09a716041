// Stand-in for firebase-ml-vision (not served by any registry): one label of a frame.
package com.google.firebase.ml.vision.label;

public class FirebaseVisionImageLabel {

    private final String text;
    private final String entityId;
    private final float confidence;

    public FirebaseVisionImageLabel(String text, String entityId, float confidence) {
        this.text = text;
        this.entityId = entityId;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public String getEntityId() {
        return entityId;
    }

    public float getConfidence() {
        return confidence;
    }
}
