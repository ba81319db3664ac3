/*
 * Timer task that closes its splash canvas when it fires, through SplashCanvas.close.
 */
package org.fenromex.shtrafy;

import java.util.TimerTask;

final class SplashTask extends TimerTask {

	private final SplashCanvas owner;

	public final void run() {
		SplashCanvas.close(owner);
	}

	SplashTask(SplashCanvas splash) {
		owner = splash;
	}

}
