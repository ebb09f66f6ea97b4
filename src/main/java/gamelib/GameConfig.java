/*
 * Global settings: the manifest key holding the ad switch, and whether consent is required.
 */
package gamelib;

public class GameConfig {
    public static String switch_key;
    public static boolean need_protocal;
}
