package org.fenromex.shtrafy;

/**
 * Plain holder of one fine's text fields; all start null.
 */
public final class FineInfo
{
	public String title = null;
	public String article = null;
	public String address = null;
	public String date = null;
	public String amount = null;
}
