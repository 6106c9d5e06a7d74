/*
 * Static logging facade whose class-based methods use the class's simple name as the tag and
 * delegate to the matching tag-based method.
 */
package pl.mivelio.library.epubreader.internal.log;

import android.util.Log;

public class Logger {

	private static final boolean disableForRelease = true;
	
	private static final int LOG_LEVEL = Log.VERBOSE;
	
	private static final boolean VERBOSE_ENABLED = true;
	private static final boolean DEBUG_ENABLED = true;
	private static final boolean INFO_ENABLED = true;
	private static final boolean WARN_ENABLED = true;
	private static final boolean ERROR_ENABLED = true;
	
	public static void v(Class<?> clsz, String text){
		// A class such as pl.x.Foo gives the tag "Foo"; a null class throws before any logging
		// happens.
		v(clsz.getSimpleName(), text);
	}
	
	public static void d(Class<?> clsz, String text){
		d(clsz.getSimpleName(), text);
	}
	
	public static void i(Class<?> clsz, String text){
		i(clsz.getSimpleName(), text);
	}
	
	public static void w(Class<?> clsz, String text){
		w(clsz.getSimpleName(), text);
	}
	
	public static void e(Class<?> clsz, String text){
		e(clsz.getSimpleName(), text);
	}
	
	/**
	 * The tag-based methods have empty bodies, so every call through this class, including the
	 * class-based forms, writes nothing.
	 */
	public static void v(String tag, String text){
	}
	
	public static void d(String tag, String text){
	}
	
	public static void i(String tag, String text){
	}
	
	public static void w(String tag, String text){
	}
	
	public static void e(String tag, String text){
	}
}
