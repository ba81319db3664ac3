package org.fenromex.shtrafy;

import java.util.TimerTask;

/**
 * Timer task that closes its splash canvas when it fires.
 */
final class SplashTask extends TimerTask {

	private final SplashCanvas owner;

	/**
	 * The marker argument is ignored.
	 */
	private SplashTask(SplashCanvas px, byte marker) {
		owner = px;
	}

	public final void run() {
		SplashCanvas.close(owner);
	}

	SplashTask(SplashCanvas px) {
		this(px, (byte) 0);
	}

}
