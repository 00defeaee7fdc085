/*
 * A mutable list paired with a separate count. Both fields are public, and nothing here keeps them
 * in sync.
 */
package ui.layout;

import java.util.ArrayList;

public final class ChildViewList {
    public ArrayList items = new ArrayList();
    public int count = 0;
}
