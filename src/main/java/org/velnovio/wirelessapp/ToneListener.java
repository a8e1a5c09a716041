package org.velnovio.wirelessapp;

/**
 * The frequency test's tone listener (written from its caller PermissionRequest): while a tone plays the
 * capture runs; when it has played, the levels heard within the tolerance are counted, the next queued tone
 * plays, and after the last one the test's listener gets 0 (tone heard) or 1 (not heard).
 */
public class ToneListener implements StatusListener {

    private final PermissionRequest request;

    public ToneListener(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onStart() {
        PermissionRequest.setRecording(request, true);
    }

    @Override
    public void onStop() {
        PermissionRequest.getController(request).stop();
        PermissionRequest.setRecording(request, false);
    }

    @Override
    public void onFailure(int error, String message) {
        onStop();
        report(error);
    }

    @Override
    public void onMessage(String json) {
    }

    @Override
    public void onComplete() {
        onStop();
        String key = String.valueOf((int) request.frequency);
        String name = PermissionRequest.getFileName(request);
        PermissionRequest.logEventFor(request, name, key);
        PermissionRequest.writeReportFor(request, name, key);
        PermissionRequest.setFinished(request, true);
        if (!PermissionRequest.logQueue.isEmpty()) {
            request.playNext();
            return;
        }
        boolean heard = PermissionRequest.sampleCount > 0 || PermissionRequest.retryCount > 0;
        report(heard ? 0 : 1);
    }

    private void report(int level) {
        EventSink listener = PermissionRequest.getListener(request);
        if (listener != null) {
            ServiceStatus status = new ServiceStatus();
            status.setLevel(level);
            listener.onStatusChanged(status);
            listener.onFinished();
        }
    }
}
