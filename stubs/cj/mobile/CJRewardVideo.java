// Stand-in for the CJ ad SDK (cj.mobile): CJRewardVideo, the reward-video ad the TopOn helper keeps
// by slot (cj.mobile.help.topon.Common); nothing loads one in this app.
package cj.mobile;

public class CJRewardVideo {
}
