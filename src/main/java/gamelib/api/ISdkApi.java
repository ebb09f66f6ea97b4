/*
 * The store SDK side: delayed real start, payment, exit handling and the ad-control switch.
 */
package gamelib.api;

public interface ISdkApi {
    void realInit();

    void sdkApiDoPay(String orderItem, String product);

    boolean checkChannel();

    void sdkApiHandleOrderDrop();

    boolean sdkApiNeedBuy();

    boolean sdkApiOnGameExit();

    int sdkApiInitSwitch();

    int sdkApiGetCode();
}
