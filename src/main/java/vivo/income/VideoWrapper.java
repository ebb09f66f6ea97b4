/*
 * Forwards reward video results to GameApi: success reports the reward, and every failure reports
 * the same fixed message, ignoring code and msg.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsVideo;

import gamelib.GameApi;

public class VideoWrapper extends AbsVideo {

    public VideoWrapper(Activity activity, String videoPosId) {
        super(activity, videoPosId);
    }
    // 播放成功后怎么处理

    @Override
    public void onRewardSuccess() {
        GameApi.onRewardAdsSuccess();
    }

    @Override
    public void onRewardFailed(int code, String msg) {
        GameApi.onRewardAdsFailed("播放失败");
    }
}
