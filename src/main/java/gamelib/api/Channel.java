/*
 * The channels initLib accepts; just one is defined.
 */
package gamelib.api;

public enum Channel {
    Vivo
}
