// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.data.structure;

/** The outcome of one command that returns no data. */
public class Ret {
    private final boolean success;
    private final int code;
    private final String message;

    public Ret(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public static Ret success() {
        return new Ret(true, 0, "");
    }

    public static Ret error(int code, String message) {
        return new Ret(false, code, message);
    }

    public boolean getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
