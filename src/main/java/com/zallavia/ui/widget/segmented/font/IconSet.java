/*
 * Icon font lookup: the font path, the unicode for a key, and the code for an attribute index.
 */
package com.zallavia.ui.widget.segmented.font;

public interface IconSet {
    public CharSequence fontPath();
    public CharSequence unicodeForKey(CharSequence key);
    public CharSequence iconCodeForAttrIndex(int index);
}
