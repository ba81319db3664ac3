/*
 * Shared settings; startApp overwrites siteUrl and fills aboutText.
 */
package org.fenromex.shtrafy;

public final class AppConfig {

    public static String aboutText = null;

    public static String siteUrl = "http://wap.samplesoft.example/?shtrafy";

    public static String logoPath = "/images/logo.png";

}
