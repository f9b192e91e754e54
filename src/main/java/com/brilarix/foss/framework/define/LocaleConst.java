package com.brilarix.foss.framework.define;

/**
 * 国际化常量
 * 
 */
public class LocaleConst {
	
	/**
	 * 语言
	 */
	public static final String KEY_LOCALE_LANGUAGE = "localelanguage";
	
	/**
	 * 国家
	 */
	public static final String KEY_LOCALE_COUNTRY = "localecountry";
	
}
