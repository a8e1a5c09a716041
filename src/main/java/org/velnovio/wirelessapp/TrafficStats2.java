package org.velnovio.wirelessapp;

public class TrafficStats2 extends ServiceStatus
{
	public static final int BUFFER_SIZE=512;

	private long rxBytes;
	private long txBytes;

	public final void setTxBytes(long txBytes)
	{
		try {
			this.txBytes = txBytes;
		} catch (StatsUpdateException e) {
			// do nothing...
		}
	}
	public long getRxBytes() {
		return rxBytes;
	}
	public long getTxBytes() {
		return txBytes;
	}
	public final void setRxBytes(long rxBytes)
	{
		try {
			this.rxBytes = rxBytes;
		} catch (StatsUpdateException e) {
			// do nothing...
		}
	}
}
