/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.solrovia.news;

public final class Utils {
}
