// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.data.structure;

/** The outcome of one request: success with its data, or a code and message. */
public class Resp<T> {
    private final boolean success;
    private final Integer code;
    private final String message;
    private final T data;

    public Resp(boolean success, Integer code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resp<T> success(T data) {
        return new Resp<>(true, 0, "", data);
    }

    public static <T> Resp<T> error(int code, String message) {
        return new Resp<>(false, code, message, null);
    }

    public boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Resp{success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
