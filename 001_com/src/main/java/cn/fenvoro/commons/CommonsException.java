/*
 * Unchecked exception that carries only a message.
 */
package cn.fenvoro.commons;

public final class CommonsException extends RuntimeException {

    public CommonsException(String message) {
        super(message);
    }
}
