/*
 * Plain holder for one fine's categories, title, penalty, description and article text.
 */
package org.fenromex.shtrafy;

public final class FineInfo
{
	public String categories = null;
	public String title = null;
	public String penalty = null;
	public String description = null;
	public String article = null;
}
