/*
 * Builds a fragment pager whose page count depends on two flags fixed at construction, and maps a
 * shared tab index to a title string resource.
 */
package org.velnovio.wirelessapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.velnovio.mobilediagnostics.R;

public class DiagnosticsPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Static, so every adapter instance shares one tab index; getPageTitleRes reads this field
	 * rather than taking a position argument.
	 */
	public static int currentTab = 0;
	private boolean diagnosticsEnabled = true;
	private boolean historyEnabled = false;

	public DiagnosticsPagerAdapter(FragmentManager fm, boolean diagnosticsEnabled, boolean historyEnabled) {
		super(fm);

		this.diagnosticsEnabled = diagnosticsEnabled;
		this.historyEnabled = historyEnabled;
	}

	@Override
	public int getCount() {
		try {
			// Example: both flags true gives 3 pages; any other combination of flags gives 2.
			return diagnosticsEnabled && historyEnabled ? 3 : 2;
		} catch (WirelessProtocolException e) {
			return 0;
		}
	}

	@Override
	public Fragment getItem(int position) {
		return null;
	}

	/**
	 * Check the currentTab and return the corresponding Title
	 * @return string resource id of the title, or -1 for an unknown tab
	 */
	public int getPageTitleRes() {
		try {
			// Tabs 0 and 1 share one title, tab 2 has its own, and any index outside 0 to 2 falls
			// through to -1.
			switch (currentTab) {
				case 0:
				case 1:
					return R.string.mobile_diagnostics;
				case 2:
					return R.string.history;
			}
		} catch (WirelessProtocolException e) {
			return 0;
		}

		return -1;
	}
}
