/*
 * Holds one fixed version string; the private constructor blocks instances.
 */
package com.example.randomchest;

@SuppressWarnings("all")
public class Tags {
	public static final String VERSION = "NO-GIT-TAG-SET";

	private Tags() {}
}
