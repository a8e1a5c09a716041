package org.velnovio.wirelessapp;

public class SaveImageTask implements Runnable {

   public final ImageAvailableListener listener;

    public void run() {
       WirelessEvent value = CameraCapture.getRecordingStatus(this.listener.owner);
       value.setValue(0);
       value = CameraCapture.getRecordingStatus(this.listener.owner);
       value.setMessage(f.startsWith(-104, ""));
       value = CameraCapture.getRecordingStatus(this.listener.owner);
       value.setFilePath(CameraCapture.getOutputFile().getAbsolutePath());
       CameraCapture.getCallback(this.listener.owner).onStatusChanged(CameraCapture.getRecordingStatus(this.listener.owner));
    }
    public SaveImageTask(ImageAvailableListener listener) {
        this.listener = listener;
    }
}
