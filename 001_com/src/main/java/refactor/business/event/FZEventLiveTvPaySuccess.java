package refactor.business.event;

/**
 * 直播支付成功
 */

public class FZEventLiveTvPaySuccess {
}
