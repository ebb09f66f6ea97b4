/*
 * The ad kinds passed to IAdApi's load, show and check methods.
 */
package gamelib.api;

public enum AdsType {
    Inter, RewardVideo, Banner, Native
}
