/*
 * Menu action labelled "ст. " plus an article code. When run, it opens a ViolationForm at a fixed
 * index in the full violation list.
 */
package org.fenromex.shtrafy;

import unnamed.Action;

final class ArticleCommand implements Action {
	
	private final KoapSearchMenu owner;
	
	private String article = null;
	private int index = 0;
	
	public ArticleCommand(KoapSearchMenu section, String articleCode, int i) {
		owner = section;
		article = articleCode;
		index = i;
	}
	
	public final String getLabel() {
		return "ст. " + article;
	}
	
	public final void execute() {
		ViolationForm form = new ViolationForm(owner);
		form.showViolation(index);
	}
	
}
