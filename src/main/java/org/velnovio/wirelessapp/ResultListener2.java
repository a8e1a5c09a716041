package org.velnovio.wirelessapp;

public interface ResultListener2 extends EventSink {
	void onStarted(BasePlayer testSuite);

	void onFailed(BasePlayer testSuite);

	void onUpdated(BasePlayer net);

	void onProgress(BasePlayer testSuite, int percentage);

	void onFinished(BasePlayer testSuite);
}
