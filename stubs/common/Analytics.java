/*
 * Stand-in for the analytics logging the keyboard starts when it shows the emoji panel (an outside
 * service that can't be had here). It records nothing.
 */
package common;

public class Analytics {
}
