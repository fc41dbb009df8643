/*
 * Appends an int to an Integer list, boxing it on the way.
 */
package util;

import java.util.ArrayList;

public final class ListUtils {
    public static void add(ArrayList<Integer> list, int value) {
        list.add(value);
    }
}
