/*
 * Counts application launches in the "Settings" store. Class initialization reads record 1,
 * increments it and writes it back, so the count rises once per class load.
 */
package org.fenromex.shtrafy;

import unnamed.SettingsStore;

public final class LaunchCounter
{
	private static int launchCount = 0;
	private static SettingsStore settingsStore = new SettingsStore("Settings");
	private final static int LAUNCH_COUNT_RECORD = 1;

	static {
		launchCount = settingsStore.readValue(LAUNCH_COUNT_RECORD);

		// Treats Integer.MIN_VALUE from readValue as no stored count, so the first launch records
		// 1.
		if (Integer.MIN_VALUE == launchCount)
			setLaunchCount(1); else
			setLaunchCount(launchCount + 1);
	}
	
	public static int getLaunchCount()
	{
		return launchCount;
	}
	
	private static void setLaunchCount(int count)
	{
		launchCount = count;
		settingsStore.writeValue(LAUNCH_COUNT_RECORD, count);
	}
}
