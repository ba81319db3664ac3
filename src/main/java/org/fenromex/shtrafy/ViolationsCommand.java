/*
 * Menu action that gathers a topic's violations and opens them in a ViolationForm in list mode.
 */
package org.fenromex.shtrafy;

import unnamed.Action;

final class ViolationsCommand implements Action {

	private final TopicMenu owner;

	private String label = null;
	private String codes = null;

	public ViolationsCommand(
		TopicMenu section, String text, String violationCodes) {
		owner = section;
		label = text;
		codes = violationCodes;
	}

	public final String getLabel() {
		return label;
	}

	public final void execute() {
		FineInfo[] items = new FineInfo[codes.length()];
		for (int i = 0; i < codes.length(); i++) {
			// Each character is a 1-based violation number, so a character with value 5 loads
			// index 4.
			items[i] = ViolationData.getViolation(codes.charAt(i) - 1);
		}
		new ViolationForm(owner).showItems(items);
	}

}
