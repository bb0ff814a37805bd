// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

/** An item that gives its own text on a wheel. */
public interface TextProvider {
    String provideText();
}
