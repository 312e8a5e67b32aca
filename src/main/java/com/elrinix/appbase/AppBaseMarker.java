/*
 * Declares an empty, final class with no members, so it cannot be subclassed.
 */
package com.elrinix.appbase;

final public class AppBaseMarker {

}
