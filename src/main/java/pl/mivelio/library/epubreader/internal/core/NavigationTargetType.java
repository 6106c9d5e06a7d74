/*
 * Declares six constants that name kinds of navigation target.
 */
package pl.mivelio.library.epubreader.internal.core;

public enum NavigationTargetType {
	NONE,
	PARAGRAPH_INFO,
	PAGE,
	LAST_PAGE,
	ELEMENT,
	SELECTION
}
